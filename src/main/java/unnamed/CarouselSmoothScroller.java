/*
 * A smooth scroller whose behaviour is fixed by the constructor used, which sets the mode byte.
 * Mode 0, from the constructor taking a CarouselLayoutManager, returns 0 from both offset methods
 * b and c and null from f, and leaves d to the superclass. Mode 1, from the context-only
 * constructor, defers b, c and f to the superclass and replaces only d.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends za2 {
    public final byte mode;


    public CarouselSmoothScroller(CarouselLayoutManager manager, Context ctx) {
        super(ctx);
        this.mode = 0;
    }

    public CarouselSmoothScroller(Context ctx) {
        super(ctx);
        this.mode = 1;
    }

    @Override
    public int b(View other, int combine) {
        switch(mode) {
            case 0: {
                return 0;
            }

            default: {
                return super.b(other, combine);
            }
        }
    }

    @Override
    public int c(View view, int snapMode) {
        switch(mode) {
            case 0: {
                return 0;
            }

            default: {
                return super.c(view, snapMode);
            }
        }
    }

    @Override
    public float d(DisplayMetrics metrics) {
        switch(mode) {
            // The result shrinks as density grows: at 160 dpi it is 0.625, at 400 dpi 0.25.
            case 1: {
                // Scroll speed scaled to the screen density.
                return 100f / metrics.densityDpi;
            }

            default: {
                return super.d(metrics);
            }
        }
    }

    @Override
    public PointF f(int needsAnimation) {
        switch(mode) {
            case 0: {
                return null;
            }

            default: {
                return super.f(needsAnimation);
            }
        }
    }
}
