package c.b.a.a;

import android.util.Log;

/**
 * Stand-in for the minified string and log helpers (c.b.a.a.a_2).
 */
public final class a_2 {

    public static StringBuilder j(String start) {
        return new StringBuilder(start);
    }

    public static String d(String first, String second) {
        return first + second;
    }

    public static String f(StringBuilder builder, String middle, String end) {
        return builder.append(middle).append(end).toString();
    }

    public static String u(String message) {
        return message;
    }

    /** Logs the message; level 0 debug, 1 info, 2 warning, 3 error. */
    public static void l(int type, int level, String message, boolean toConsole) {
        Log.println(Log.DEBUG + level, "AdColony", message);
    }
}
