package c.a.a;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Plain stand-in for AdColony's request executor (minified c.a.a.b_2); b reports a zone that was
 * not filled to the listener on the main thread.
 */
public final class b_2 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor();

    public static void b(final l listener, final String zoneId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(new m(zoneId));
            }
        });
    }
}
