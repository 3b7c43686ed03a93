package c.a.a;

/**
 * Plain stand-in for AdColony's interstitial request (minified c.a.a.c_2). There is no ad network
 * here: the zone is never filled.
 */
public final class c_2 implements Runnable {
    private final l listener;
    private final String zoneId;

    public c_2(l listener, String zoneId) {
        this.listener = listener;
        this.zoneId = zoneId;
    }

    @Override
    public void run() {
        b_2.b(listener, zoneId);
    }
}
