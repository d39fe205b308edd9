/*
 * Draws one gradient band across the whole view and asks for the next animation frame on every
 * draw, moving the band a little each time.
 */
package androidx.nemosofts.material;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/** Loading placeholder: a light band sweeping across a grey block while the view is shown. */
public final class ShimmerEffects extends View {

    private final Paint paint = new Paint();
    private float offset;

    public ShimmerEffects(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        // Before layout the width is 0, so nothing is drawn and no frame is requested; the loop
        // starts with the first draw that has a width.
        if (width == 0) {
            return;
        }
        // The band steps width/60 per frame and wraps at twice the width: at width 600 it moves
        // 10px a frame, and a full cycle takes 120 frames.
        offset = (offset + width / 60f) % (2f * width);
        // Shifting by one width makes the band start fully off the left edge and end fully off the
        // right edge.
        float start = offset - width;
        paint.setShader(new LinearGradient(start, 0, start + width, 0,
                new int[]{0x22FFFFFF, 0x55FFFFFF, 0x22FFFFFF}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, getHeight(), paint);
        postInvalidateOnAnimation();
    }
}
