package b.b.d.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for AppCompat's AppCompatResources (minified b.b.d.a.a_2).
 */
public final class a_2 {

    public static Drawable b(Context context, int drawableId) {
        // A plain platform lookup, without AppCompat's vector-drawable support.
        return context.getDrawable(drawableId);
    }
}
