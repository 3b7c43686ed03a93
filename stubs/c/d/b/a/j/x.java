package c.d.b.a.j;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for Google Play services' Task (minified c.d.b.a.j.x): b queues success listeners,
 * h() hands the result to them once the task is complete. The stand-in's tasks never fail.
 */
public final class x {

    /** Success listeners waiting for the result. */
    public static final class Queue {
        private final List<s<Object>> waiting = new ArrayList<>();

        public synchronized void a(s<Object> listener) {
            waiting.add(listener);
        }

        synchronized List<s<Object>> drain() {
            List<s<Object>> drained = new ArrayList<>(waiting);
            waiting.clear();
            return drained;
        }
    }

    public final Queue b = new Queue();
    private boolean complete;
    private Object result;

    public void setResult(Object result) {
        synchronized (this) {
            this.result = result;
            complete = true;
        }
        h();
    }

    public void h() {
        synchronized (this) {
            if (!complete)
                return;
        }
        for (s<Object> listener : b.drain())
            listener.a(result);
    }

    /** Adds a failure listener; a stand-in task never fails, so it is not called. */
    public x a(Executor executor, e_2 listener) {
        return this;
    }
}
