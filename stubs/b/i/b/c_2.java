package b.i.b;

/**
 * Stand-in for AndroidX's ActivityCompat state (minified b.i.b.c_2); MainActivity only reads b.
 */
public final class c_2 {
    public static int b;
}
