package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Stand-in for AndroidX's DrawerLayout: a FrameLayout whose drawer child (laid out with a
 * layout_gravity) is shown when open and gone when closed.
 */
public class DrawerLayout extends FrameLayout {

    public interface DrawerListener {
        /** The drawer's position: 0 closed, 1 open. */
        void onDrawerMoved(float position);
    }

    public List<DrawerListener> H;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The drawer laid out with this gravity, or null. */
    public View d(int gravity) {
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (((LayoutParams) child.getLayoutParams()).gravity == gravity)
                return child;
        }
        return null;
    }

    /** Whether the drawer is open. */
    public boolean m(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    public void openDrawer(View drawer) {
        move(drawer, true);
    }

    public void closeDrawer(View drawer) {
        move(drawer, false);
    }

    private void move(View drawer, boolean open) {
        // Shows or hides at once and tells listeners only the end position, unlike AndroidX, which
        // slides the drawer and reports each step.
        drawer.setVisibility(open ? VISIBLE : GONE);
        if (H != null) {
            for (DrawerListener listener : H)
                listener.onDrawerMoved(open ? 1.0F : 0.0F);
        }
    }
}
