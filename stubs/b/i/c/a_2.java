package b.i.c;

import android.content.Context;
import android.os.Process;

/**
 * Stand-in for AndroidX's ContextCompat (minified b.i.c.a_2).
 */
public final class a_2 {

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this process. */
    public static int a(Context context, String permission) {
        // ContextCompat throws IllegalArgumentException for a null permission; this stub has no
        // such check.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static int b(Context context, int colorId) {
        return context.getColor(colorId);
    }
}
