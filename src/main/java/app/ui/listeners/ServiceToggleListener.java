/*
 * Click handler for MainActivity's service switch. When the switch is checked, it starts the
 * service if storage permission is held, or requests permission otherwise. The switch is then
 * reset to the permission state, so it stays off until permission is granted. When the switch is
 * unchecked, it stops the service only if serviceIntent is non-null and names a component.
 */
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
        if (activity.serviceSwitch.isChecked()) {
            if (activity.hasStoragePermission()) {
                activity.startFileTransferService();
            } else {
                activity.requestStoragePermission();
            }
            activity.serviceSwitch.setChecked(activity.hasStoragePermission());
            return;
        }
        Intent intent = activity.serviceIntent;
        if (intent != null && intent.getComponent() != null) {
            activity.stopService(intent);
        }
    }
}
