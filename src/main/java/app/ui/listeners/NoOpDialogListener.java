/*
 * Singleton dialog button handler with an empty body; since it holds no state, one INSTANCE serves
 * every caller.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
