package app.ui.listeners;

import android.content.DialogInterface;

import com.garlatec.easyshare.MainActivity;

/**
 * Dialog button handler that cancels the dialog first and then finishes MainActivity.
 */
public final class ExitConfirmListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitConfirmListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
        activity.finish();
    }
}
