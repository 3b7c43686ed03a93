/*
 * Click handler that hides the given dialog; hide() keeps the dialog object, so it can be shown
 * again.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

public final class HideDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public HideDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.hide();
    }
}
