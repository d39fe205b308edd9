/*
 * Meant to be posted so it runs after layout, when the view's width is known.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Puts the unread dot on a notification bell once it is laid out (kind 0); the dot is kept in ActivityUtils.overlayDrawables. */
public final class ViewRunnable implements Runnable {
    public final View view;
    public final byte kind;

    public ViewRunnable(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A view already in the map keeps its one dot, so repeated runs do not stack overlays.
        if (ActivityUtils.overlayDrawables.containsKey(view)) return;
        // A quarter of the width, at least 8 px: a 100 px bell gets a 25 px dot, a 20 px one gets
        // 8.
        int size = Math.max(8, view.getWidth() / 4);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFFF44336);
        // These bounds pin the dot to the view's top-right corner.
        dot.setBounds(view.getWidth() - size, 0, view.getWidth(), size);
        view.getOverlay().add(dot);
        ActivityUtils.overlayDrawables.put(view, dot);
        view.invalidate();
    }
}
