/*
 * Singleton dismiss handler with an empty body; since it holds no state, one INSTANCE serves every
 * caller.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class NoOpDismissListener implements DialogInterface.OnDismissListener {
    public static final NoOpDismissListener INSTANCE = new NoOpDismissListener();

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
