/*
 * Runnable that creates a transaction on the activity's n() result, passes it
 * R.id.fragment_container_view and the fragment, and then calls g(). DelayedFragmentTask posts it
 * through runOnUiThread.
 */
package app.ui.listeners;

import b.n.b.b0;

import com.garlatec.easyshare.MainActivity;
import com.garlatec.easyshare.R;

public final class AddFragmentTask implements Runnable {
    public final MainActivity activity;
    public final b.n.b.m fragment;

    public AddFragmentTask(MainActivity mainActivity, b.n.b.m fragment) {
        this.activity = mainActivity;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        b0 fragmentManager = activity.n();
        b.n.b.a_2 transaction = new b.n.b.a_2(fragmentManager);
        transaction.e(R.id.fragment_container_view, fragment);
        transaction.g();
    }
}
