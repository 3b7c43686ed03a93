package c.d.b.a.a;

/**
 * Plain stand-in for Google Mobile Ads' AdSize (minified c.d.b.a.a.f_2), in dp: i is no size; n
 * marks an adaptive size.
 */
public class f_2 {
    public static final f_2 i = new f_2(0, 0);

    public final int width;
    public final int height;
    public boolean n;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
