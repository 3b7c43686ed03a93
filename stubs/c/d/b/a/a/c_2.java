package c.d.b.a.a;

/**
 * Plain stand-in for Google Mobile Ads' AdListener (minified c.d.b.a.a.c_2): t() clicked, c(k)
 * failed to load.
 */
public abstract class c_2 {

    public void t() {
    }

    public void c(k error) {
    }
}
