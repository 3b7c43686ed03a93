package c.a.a;

/**
 * Plain stand-in for AdColony's zone (minified c.a.a.m).
 */
public class m {
    public final String zoneId;

    public m(String zoneId) {
        this.zoneId = zoneId;
    }
}
