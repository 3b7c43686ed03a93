package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for AppCompat's AlertController; only its parameters (minified b_2) are used.
 */
public class AlertController {

    /** A dialog's icon, title, message, buttons and dismiss listener. */
    public static class b_2 {
        public final Context a;
        public int c;
        public CharSequence e;
        public CharSequence g;
        public CharSequence h;
        public DialogInterface.OnClickListener i;
        public CharSequence j;
        public DialogInterface.OnClickListener k;
        public CharSequence l;
        public DialogInterface.OnClickListener m;
        public DialogInterface.OnDismissListener n;

        public b_2(Context context) {
            this.a = context;
        }
    }
}
