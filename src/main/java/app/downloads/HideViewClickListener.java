/*
 * Click handler that sets the given layout to GONE, so it takes no space until something makes it
 * visible again.
 */
package app.downloads;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

final class HideViewClickListener implements View.OnClickListener {
    private final ConstraintLayout layout;

    HideViewClickListener(ConstraintLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.setVisibility(View.GONE);
    }
}
