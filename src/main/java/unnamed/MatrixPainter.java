/*
 * Abstract painter holding its own matrix and a shared identity matrix; subclasses draw through a
 * ShadowRenderer onto a Canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.google.android.material.shadow.ShadowRenderer;

public abstract class MatrixPainter {
    public static final Matrix IDENTITY = new Matrix();

    public final Matrix matrix = new Matrix();

    public abstract void draw(Matrix transform, ShadowRenderer target, int value, Canvas canvas);
}
