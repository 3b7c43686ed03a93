package b.t;

import android.content.Context;

import c.a.a.g;
import c.a.a.u0;

/**
 * Plain stand-in for AdColony's entry point (minified b.t.a_2): e is set by the app before it
 * configures, b(...) configures, f() is the controller. No network.
 */
public class a_2 {
    public static boolean e;
    private static u0 controller;

    /** Whether AdColony is configured. */
    public static boolean l() {
        return e && controller != null;
    }

    public static synchronized u0 f() {
        if (controller == null)
            controller = new u0(null, new g());
        return controller;
    }

    public static synchronized void b(Context context, g options, boolean fromActivity) {
        controller = new u0(context.getApplicationContext(), options);
    }
}
