/*
 * Stateless dialog click handler that does nothing; the private constructor leaves the shared
 * INSTANCE as the only object.
 */
package app.downloads;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    private NoOpClickListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}
