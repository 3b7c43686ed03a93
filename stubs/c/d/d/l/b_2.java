package c.d.d.l;

/**
 * Plain stand-in for Firebase's PendingDynamicLinkData (minified c.d.d.l.b_2).
 */
public class b_2 {
    public final c.d.d.l.c.a_2 a;

    public b_2(c.d.d.l.c.a_2 link) {
        this.a = link;
    }
}
