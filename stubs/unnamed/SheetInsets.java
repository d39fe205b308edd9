// Stand-in for the inset state Material's BottomSheetBehavior keeps privately: which edges follow the system insets, and the insets last seen.
package unnamed;

public final class SheetInsets {
    /** Padding follows the bottom, left and right system insets. */
    public boolean o, p, q;
    /** Margins follow the left, right and top insets. */
    public boolean s, t, u;
    /** The bottom system inset, the top inset and the bottom gesture inset. */
    public int v, w, m;
    public int peekHeight;

    /** Recomputes the peek height from the insets: it clears the gesture area. */
    public void I() {
        peekHeight = Math.max(peekHeight, m);
    }
}
