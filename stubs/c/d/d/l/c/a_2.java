package c.d.d.l.c;

/**
 * Plain stand-in for Firebase's dynamic link parameters (minified c.d.d.l.c.a_2): k is the link.
 */
public class a_2 {
    public final String k;

    public a_2(String link) {
        this.k = link;
    }
}
