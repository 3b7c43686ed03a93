package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for ConstraintLayout: a LinearLayout that stacks its children.
 */
public class ConstraintLayout extends LinearLayout {
    /**
     * Layout constraints are ignored; children follow LinearLayout rules.
     */
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
