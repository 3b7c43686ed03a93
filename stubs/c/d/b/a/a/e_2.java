package c.d.b.a.a;

/**
 * Plain stand-in for Google Mobile Ads' AdRequest (minified c.d.b.a.a.e_2) and its builder a_2.
 */
public class e_2 {

    /**
     * This stub ignores the builder's settings, which the real AdRequest keeps.
     */
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
