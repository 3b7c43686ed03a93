package c.d.b.a.a;

/**
 * Plain stand-in for Google Mobile Ads' load error (minified c.d.b.a.a.k).
 */
public class k {
    public final int code;
    public final String message;

    public k(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
