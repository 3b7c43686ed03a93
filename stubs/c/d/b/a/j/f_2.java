package c.d.b.a.j;

/**
 * Stand-in for Google Play services' OnSuccessListener (minified c.d.b.a.j.f_2).
 */
public interface f_2 {
    void a(Object result);
}
