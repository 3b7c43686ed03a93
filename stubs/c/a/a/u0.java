package c.a.a;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for AdColony's controller (minified c.a.a.u0): its options, storage folder, log
 * and zones.
 */
public class u0 {
    public final Map<String, m> u = new HashMap<>();
    private final Context context;
    private final g options;

    public u0(Context context, g options) {
        this.context = context;
        this.options = options;
    }

    public g o() {
        return options;
    }

    public Storage q() {
        return new Storage();
    }

    public Logger l() {
        return new Logger();
    }

    public final class Storage {
        /** The folder under which AdColony keeps its files (adc3/...). */
        public String b() {
            return context.getFilesDir().getAbsolutePath();
        }
    }

    public static final class Logger {
        public void e(int type, int level, String message, boolean toConsole) {
            c.b.a.a.a_2.l(type, level, message, toConsole);
        }
    }
}
