package c.d.b.a.g.a;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Services' main-thread handler (minified c.d.b.a.g.a.hm).
 */
public final class hm {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
