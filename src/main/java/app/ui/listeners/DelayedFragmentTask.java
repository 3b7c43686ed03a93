/*
 * Runnable that hands a fragment to AddFragmentTask on the UI thread. It first sleeps 400 ms when
 * MainActivity.isReadyToTransact is false. After posting it clears that flag, so the next task
 * waits unless the flag is set true again. If the sleep is interrupted, the fragment is never
 * posted.
 */
package app.ui.listeners;

import com.garlatec.easyshare.MainActivity;

public final class DelayedFragmentTask implements Runnable {
    public final MainActivity activity;
    public final b.n.b.m fragment;

    public DelayedFragmentTask(MainActivity mainActivity, b.n.b.m fragment) {
        this.activity = mainActivity;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        try {
            if (!activity.isReadyToTransact) {
                Thread.sleep(400L);
            }
            activity.runOnUiThread(new AddFragmentTask(activity, fragment));
            activity.isReadyToTransact = false;
            return;
        }
        catch (InterruptedException interruptedException) {
            interruptedException.printStackTrace();
            return;
        }
    }
}
