package b.n.b;

import android.app.Fragment;
import android.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX's FragmentManager (minified b.n.b.b0), on android.app.FragmentManager.
 */
public class b0 {
    public final FragmentManager a;

    public b0(FragmentManager manager) {
        this.a = manager;
    }

    /** The added fragments, in the order they were added. */
    public List<m> L() {
        List<m> fragments = new ArrayList<>();
        for (Fragment fragment : a.getFragments()) {
            if (fragment instanceof m)
                fragments.add((m) fragment);
        }
        return fragments;
    }
}
