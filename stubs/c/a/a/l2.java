package c.a.a;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Plain stand-in for AdColony's utility executor (minified c.a.a.l2).
 */
public final class l2 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor();
}
