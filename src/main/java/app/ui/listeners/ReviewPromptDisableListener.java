/*
 * Dialog button handler that stores ask_review=false in the default shared preferences. It uses
 * apply(), so the write happens asynchronously. The button index is ignored.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.preference.PreferenceManager;

import com.garlatec.easyshare.MainActivity;

public final class ReviewPromptDisableListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ReviewPromptDisableListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("ask_review", false).apply();
    }
}
