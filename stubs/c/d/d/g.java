package c.d.d;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for FirebaseApp (minified c.d.d.g): the default app and its components.
 */
public class g {
    private static g defaultApp;

    public final Components g_2 = new Components();

    public static synchronized g b() {
        // This stub creates the default app on first call; the real FirebaseApp.getInstance()
        // throws IllegalStateException when the default app was never initialized.
        if (defaultApp == null)
            defaultApp = new g();
        return defaultApp;
    }

    /** Checks that the app is not deleted; the stand-in's app never is. */
    public void a() {
    }

    /** One instance of each component class, made on first use. */
    public static final class Components {
        private final Map<Class<?>, Object> components = new HashMap<>();

        public synchronized <T> T a(Class<T> type) {
            Object component = components.get(type);
            if (component == null) {
                try {
                    component = type.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("No component " + type.getName(), e);
                }
                components.put(type, component);
            }
            return type.cast(component);
        }
    }
}
