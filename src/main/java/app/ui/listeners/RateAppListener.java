package app.ui.listeners;

import android.content.DialogInterface;

import app.ads.util.AdUtils;
import com.garlatec.easyshare.MainActivity;

public final class RateAppListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public RateAppListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Passes this app's own package name. The button index which is ignored.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AdUtils.openStorePage(this.activity, this.activity.getPackageName());
    }
}
