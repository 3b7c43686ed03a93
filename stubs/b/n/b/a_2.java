package b.n.b;

import android.app.FragmentTransaction;

/**
 * Stand-in for AndroidX's fragment transaction (minified b.n.b.a_2), on
 * android.app.FragmentTransaction.
 */
public class a_2 {
    private final FragmentTransaction transaction;

    public a_2(b0 manager) {
        this.transaction = manager.a.beginTransaction();
    }

    /** Replaces the container's fragments with this one. */
    public a_2 e(int containerId, m fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    public int g() {
        return transaction.commit();
    }
}
