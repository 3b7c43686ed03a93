package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.garlatec.easyshare.MainActivity;

public final class ServiceToggleListener implements View.OnClickListener {
    public final MainActivity activity;

    public ServiceToggleListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // isChecked already holds the new state when the click arrives.
        if (mainActivity.serviceSwitch.isChecked()) {
            if (mainActivity.hasStoragePermission()) {
                mainActivity.startFileTransferService();
            } else {
                mainActivity.requestStoragePermission();
            }
            // Re-syncs the switch with the permission right away, so it unchecks while permission
            // is missing.
            mainActivity.serviceSwitch.setChecked(mainActivity.hasStoragePermission());
            return;
        }
        Intent intent = mainActivity.serviceIntent;
        // Stops only when an intent with a component was kept. Otherwise there is nothing to stop.
        if (intent != null && intent.getComponent() != null) {
            mainActivity.stopService(intent);
        }
    }
}
