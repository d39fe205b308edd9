/*
 * Maps a descendant view's bounds into the coordinates of a CoordinatorLayout ancestor, counting
 * each ancestor's scroll, position and transform. getDescendantRect starts from the view's local
 * bounds, has getDescendantMatrix build the combined matrix, maps the rectangle through it and
 * rounds the result. The Matrix and RectF used for this are kept per thread and reused across
 * calls.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewRectUtils {

    /**
     * Per-thread scratch objects, created on first use in getDescendantRect, so calls on different
     * threads never share one.
     */
    public static final ThreadLocal sMatrix;
    public static final ThreadLocal sRectF;

    public static void getDescendantMatrix(final CoordinatorLayout coordinatorLayout,
                                           final View descendant,
                                           final Matrix out) {
        // Recursion climbs first, so ancestor offsets are applied after the child's own; it stops
        // at the coordinator or at the first parent that is not a View. Each parent's scroll is
        // subtracted, e.g. a parent scrolled down by 30 moves the child up 30.
        final ViewParent parent = descendant.getParent();
        if ((parent instanceof View) && parent != coordinatorLayout) {
            final View pv = (View) parent;
            getDescendantMatrix(coordinatorLayout, pv, out);
            out.preTranslate(-pv.getScrollX(), -pv.getScrollY());
        }

        // Next comes the view's own position in its parent, then its transform matrix, added only
        // when it is not the identity.
        out.preTranslate(descendant.getLeft(), descendant.getTop());

        final Matrix matrix = descendant.getMatrix();
        if (!matrix.isIdentity()) {
            out.preConcat(matrix);
        }
    }

    public static void getDescendantRect(final CoordinatorLayout coordinatorLayout,
                                         final View descendant,
                                         final Rect out) {
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());

        final ThreadLocal matrixThreadLocal = sMatrix;
        Matrix matrix = (Matrix) matrixThreadLocal.get();
        if (matrix == null) {
            matrix = new Matrix();
            matrixThreadLocal.set(matrix);
        } else {
            // A reused matrix still holds the previous call's result, so it is reset before
            // building; the RectF needs no reset because set(out) overwrites it.
            matrix.reset();
        }

        getDescendantMatrix(coordinatorLayout, descendant, matrix);

        final ThreadLocal rectFThreadLocal = sRectF;
        RectF rectF = (RectF) rectFThreadLocal.get();
        if (rectF == null) {
            rectF = new RectF();
            rectFThreadLocal.set(rectF);
        }

        rectF.set(out);
        matrix.mapRect(rectF);
        // Adding 0.5 before the cast rounds positive values to the nearest int, e.g. 10.6 becomes
        // 11 and 10.4 becomes 10. The cast truncates toward zero, so -0.7 gives -0.2 and then 0.
        out.set((int) (rectF.left + 0.5f),
                (int) (rectF.top + 0.5f),
                (int) (rectF.right + 0.5f),
                (int) (rectF.bottom + 0.5f));
    }

    static {
        sMatrix = new ThreadLocal();
        sRectF = new ThreadLocal();
    }
}
