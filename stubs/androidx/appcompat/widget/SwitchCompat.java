package androidx.appcompat.widget;

import android.content.Context;
import android.widget.Switch;

/**
 * Stand-in for AppCompat's SwitchCompat, on android.widget.Switch (a menu item's action view).
 */
public class SwitchCompat extends Switch {
    /**
     * Only a Context constructor, unlike AndroidX, which also takes an AttributeSet.
     */
    public SwitchCompat(Context context) {
        super(context);
    }
}
