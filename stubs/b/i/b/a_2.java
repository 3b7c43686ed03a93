package b.i.b;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Stand-in for ActivityCompat's permission request below API 23 (minified b.i.b.a_2): the
 * permissions are granted at install there, so their states go straight to the activity.
 */
public final class a_2 implements Runnable {
    private final String[] permissions;
    private final Activity activity;
    private final int requestCode;

    public a_2(String[] permissions, Activity activity, int requestCode) {
        this.permissions = permissions;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        PackageManager packageManager = activity.getPackageManager();
        int[] grantResults = new int[permissions.length];
        for (int index = 0; index < permissions.length; index++)
            grantResults[index] = packageManager.checkPermission(permissions[index], activity.getPackageName());
        activity.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
