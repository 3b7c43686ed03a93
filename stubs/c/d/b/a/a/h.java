package c.d.b.a.a;

import android.content.Context;

/**
 * Plain stand-in for Google Mobile Ads' AdView (minified c.d.b.a.a.h).
 */
public class h extends j {
    public h(Context context) {
        super(context);
    }
}
