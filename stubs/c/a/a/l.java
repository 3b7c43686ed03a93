package c.a.a;

/**
 * Plain stand-in for AdColony's interstitial listener (minified c.a.a.l): a(zone) is "not filled".
 */
public abstract class l {
    public abstract void a(m zone);
}
