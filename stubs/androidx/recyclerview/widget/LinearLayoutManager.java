package androidx.recyclerview.widget;

/**
 * Stand-in for AndroidX's LinearLayoutManager: the orientation (0 horizontal, 1 vertical, as
 * LinearLayout's) and whether rows run in reverse.
 */
public class LinearLayoutManager {
    final int orientation;
    final boolean reverseLayout;

    /**
     * Takes no Context, unlike AndroidX's (Context, int, boolean) constructor.
     */
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }
}
