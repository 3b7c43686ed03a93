/*
 * Click handler on the first-launch screen. It starts MainActivity and then finishes
 * FirstLaunchActivity, so pressing Back in MainActivity does not return to the first-launch
 * screen.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.garlatec.easyshare.FirstLaunchActivity;
import com.garlatec.easyshare.MainActivity;

public final class FirstLaunchContinueListener implements View.OnClickListener {
    public final FirstLaunchActivity activity;

    public FirstLaunchContinueListener(FirstLaunchActivity firstLaunchActivity) {
        this.activity = firstLaunchActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
