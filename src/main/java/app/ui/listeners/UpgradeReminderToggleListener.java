/*
 * Checked-change handler that stores the switch state under "never_remind_upgarde" in the default
 * shared preferences, where checked means true. Any code that reads this setting must use this
 * exact key.
 */
package app.ui.listeners;

import android.preference.PreferenceManager;
import android.widget.CompoundButton;

import com.garlatec.easyshare.MainActivity;

public final class UpgradeReminderToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public UpgradeReminderToggleListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("never_remind_upgarde", isChecked).apply();
    }
}
