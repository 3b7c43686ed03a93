package app.ui.listeners;

import android.content.DialogInterface;

import com.garlatec.easyshare.MainActivity;

import java.util.Objects;

public final class ExitConfirmListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitConfirmListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Cancelling first closes the dialog, and fires any cancel listener, before the activity
     * finishes.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        dialogInterface.cancel();
        mainActivity.finish();
    }
}
