package c.d.b.a.j;

import java.util.concurrent.Executor;

import c.d.b.a.g.a.hm;

/**
 * Stand-in for Google Play services' task executors (minified c.d.b.a.j.i): a runs on the main
 * thread.
 */
public final class i {
    public static final Executor a = new Executor() {
        @Override
        public void execute(Runnable command) {
            hm.a.post(command);
        }
    };
}
