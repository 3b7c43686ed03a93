package c.d.b.a.j;

import java.util.concurrent.Executor;

/**
 * Stand-in for Google Play services' queued success listener (minified c.d.b.a.j.s).
 */
public final class s<TResult> {
    private final Executor executor;
    private final f_2 listener;

    public s(Executor executor, f_2 listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /** Hands the result to the listener on the executor. */
    public void a(final TResult result) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.a(result);
            }
        });
    }
}
