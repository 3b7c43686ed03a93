package c.d.b.a.a;

/**
 * Plain stand-in for Google Mobile Ads' load error (minified c.d.b.a.a.k); the app reads nothing
 * from it.
 */
public class k {
}
