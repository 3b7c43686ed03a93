/*
 * Failure callback that, for any exception, loads the banner ad on the activity held by the Flag;
 * the Flag must be a MainActivity.FlagCallback, or the cast throws.
 */
package app.ui.listeners;

import app.web.callbacks.Flag;
import com.garlatec.easyshare.MainActivity;
import com.garlatec.easyshare.MainActivity.FlagCallback;

public final class ActivityFailureListener implements c.d.b.a.j.e_2 {
    public final Flag flag;

    @Override
    public final void b(Exception exception) {
        MainActivity.loadBannerAd(((FlagCallback) flag).activity);
    }

    public ActivityFailureListener(Flag flag) {
        this.flag = flag;
    }
}
