package c.d.b.a.j;

/**
 * Stand-in for Google Play services' OnFailureListener (minified c.d.b.a.j.e_2).
 */
public interface e_2 {
    void b(Exception exception);
}
