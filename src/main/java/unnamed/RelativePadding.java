/*
 * Immutable value: start and end stay relative, so a right-to-left layout applies start on the
 * right.
 */
package unnamed;

/** A view's padding as set in layout, start/end relative to the layout direction. */
public final class RelativePadding {
    public final int start;
    public final int top;
    public final int end;
    public final int bottom;

    public RelativePadding(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
