/*
 * Animates flakes falling down the view. Each resize builds a new random set in J, and onDraw
 * moves and draws every enabled flake, requesting another frame while at least one is enabled.
 * Once none is enabled the loop halts, and a() requests a frame to start it again.
 */
package androidx.nemosofts.material;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

import unnamed.FallingFlake;

/** Snow falling over the view; each flake of J moves only while enabled. */
public final class SnowfallView extends View {

    /**
     * Null until the first size change and replaced on every resize, so enabled flags set earlier
     * are lost at that point.
     */
    public FallingFlake[] J;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();

    public SnowfallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xCCFFFFFF);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float density = getResources().getDisplayMetrics().density;
        // Places 120 flakes anywhere in the new area, with radius 1 to 4dp and speed 1 to 3dp per
        // frame, all enabled.
        FallingFlake[] flakes = new FallingFlake[120];
        for (int i = 0; i < flakes.length; i++) {
            FallingFlake flake = new FallingFlake();
            flake.x = random.nextFloat() * w;
            flake.y = random.nextFloat() * h;
            flake.radius = (1 + random.nextFloat() * 3) * density;
            flake.speed = (1 + random.nextFloat() * 2) * density;
            flake.enabled = true;
            flakes[i] = flake;
        }
        J = flakes;
    }

    /** Restarts the animation after flakes were enabled again. */
    public void a() {
        // Needed because onDraw posts no further frame once it finds no enabled flake.
        postInvalidateOnAnimation();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (J == null) {
            return;
        }
        boolean moving = false;
        for (FallingFlake flake : J) {
            // Disabled flakes are skipped entirely: they are neither moved nor drawn, and they
            // keep their position.
            if (!flake.enabled) {
                continue;
            }
            moving = true;
            flake.y += flake.speed;
            // A flake wraps only after its whole circle is below the bottom, then re-enters just
            // above the top at a new random x.
            if (flake.y - flake.radius > getHeight()) {
                flake.y = -flake.radius;
                flake.x = random.nextFloat() * getWidth();
            }
            canvas.drawCircle(flake.x, flake.y, flake.radius, paint);
        }
        if (moving) {
            postInvalidateOnAnimation();
        }
    }
}
