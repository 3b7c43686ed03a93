package c.a.a;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AdColony's call throttle (minified c.a.a.h1): a(call, args) is true when the same
 * call (and zone_id) was let through less than five seconds ago.
 */
public final class h1 {
    private static final Map<String, Long> lastCalls = new HashMap<>();

    public static synchronized boolean a(int call, Bundle args) {
        String key = call + ":" + (args == null ? null : args.getString("zone_id"));
        long now = SystemClock.elapsedRealtime();
        Long last = lastCalls.get(key);
        if (last != null && now - last < 5000L)
            return true;
        lastCalls.put(key, now);
        return false;
    }
}
