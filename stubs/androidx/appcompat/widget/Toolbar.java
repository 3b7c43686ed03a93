package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for AppCompat's Toolbar, on android.widget.Toolbar.
 */
public class Toolbar extends android.widget.Toolbar {
    /**
     * Extends the platform Toolbar, unlike AndroidX's Toolbar, a separate ViewGroup.
     */
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
