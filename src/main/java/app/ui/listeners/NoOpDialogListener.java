package app.ui.listeners;

import android.content.DialogInterface;

import com.garlatec.easyshare.MainActivity;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        int n2 = MainActivity.defaultCode;
    }
}
