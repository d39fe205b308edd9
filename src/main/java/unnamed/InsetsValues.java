/*
 * An immutable value holding four pixel sizes, built through of or d; d copies the fields of a
 * platform android.graphics.Insets, which exists only from API level 29.
 */
package unnamed;

/** Four inset sizes in pixels. */
public final class InsetsValues {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    private InsetsValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static InsetsValues of(int left, int top, int right, int bottom) {
        return new InsetsValues(left, top, right, bottom);
    }

    public static InsetsValues d(android.graphics.Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    @Override
    public String toString() {
        // For example, of(0, 24, 0, 48) prints Insets{left=0, top=24, right=0, bottom=48}.
        return "Insets{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + "}";
    }
}
