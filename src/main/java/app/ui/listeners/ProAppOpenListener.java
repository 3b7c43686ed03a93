/*
 * Click handler that opens the store page of a separate package through AdUtils.openStorePage,
 * passing MainActivity as the context.
 */
package app.ui.listeners;

import android.view.View;

import app.ads.util.AdUtils;
import com.garlatec.easyshare.MainActivity;

public final class ProAppOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public ProAppOpenListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        AdUtils.openStorePage(activity, "com.garlatec.easysharepro");
    }
}
