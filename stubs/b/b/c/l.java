package b.b.c;

import android.app.Activity;
import android.widget.Toolbar;

import b.n.b.b0;

/**
 * Stand-in for AppCompat's activity base (minified b.b.c.l), on android.app.Activity. The
 * activity is its own delegate.
 */
public class l extends Activity {

    public l r() {
        return this;
    }

    /** Sets the toolbar as the action bar. */
    public void y(Toolbar toolbar) {
        // Uses the platform action bar, not AppCompat's.
        setActionBar(toolbar);
    }

    public b0 n() {
        return new b0(getFragmentManager());
    }
}
