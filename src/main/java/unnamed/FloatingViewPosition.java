/*
 * Lets a FloatAnimation drive a floating window's horizontal position. getX reads the x of the
 * window's LayoutParams, and setX writes it and at once asks the WindowManager to lay out the
 * host's container again with those params.
 */
package unnamed;

import android.view.View;
import android.view.WindowManager;

public final class FloatingViewPosition
        extends FloatAnimation
{

    public final WindowManager.LayoutParams layoutParams;

    public final WindowManager windowManager;

    public final OverlayWindow host;

    public FloatingViewPosition(
            View view,
            TaggedHolder scope,
            WindowManager.LayoutParams layoutParams,
            WindowManager windowManager,
            OverlayWindow host)
    {

        super(view, scope);

        this.layoutParams = layoutParams;
        this.windowManager = windowManager;
        this.host = host;
    }

    @Override
    public final float getX()
    {
        return layoutParams.x;
    }

    @Override
    public final void setX(float value)
    {

        // The cast truncates toward zero, so setX(12.9f) makes getX return 12.0.
        layoutParams.x = (int) value;

        windowManager.updateViewLayout(
                host.getContainer(),
                layoutParams
        );
    }
}
