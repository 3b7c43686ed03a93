package b.b.c;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import b.b.e.a.d_2;

/**
 * Stand-in for AppCompat's ActionBarDrawerToggle (minified b.b.c.c_2) on a toolbar: the
 * toolbar's navigation button opens and closes the start drawer, and the icon follows it.
 */
public class c_2 implements DrawerLayout.DrawerListener {
    public final Delegate a;
    public final DrawerLayout b;
    public final d_2 c;
    public final int d;
    public final int e;
    public boolean f;

    public c_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescription,
               int closeDescription) {
        this.a = new Delegate(toolbar);
        this.b = drawerLayout;
        this.c = new d_2(toolbar.getContext());
        this.d = openDescription;
        this.e = closeDescription;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Always toggles the start drawer, unlike AndroidX, which hands the click to
                // another listener when the drawer indicator is off.
                View drawer = b.d(Gravity.START);
                if (b.m(drawer))
                    b.closeDrawer(drawer);
                else
                    b.openDrawer(drawer);
            }
        });
    }

    /** Sets the icon's position: 0 closed, 1 open. */
    public void e(float position) {
        c.setProgress(position);
    }

    @Override
    public void onDrawerMoved(float position) {
        e(position);
        a.a(c, position == 1.0F ? e : d);
    }

    /** The toolbar that shows the toggle. */
    public static class Delegate {
        private final Toolbar toolbar;

        Delegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** A toolbar always shows its navigation button. */
        public boolean b() {
            return true;
        }

        public void a(Drawable icon, int contentDescription) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(contentDescription);
        }
    }
}
