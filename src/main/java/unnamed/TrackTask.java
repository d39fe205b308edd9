/*
 * Implements two unrelated callbacks in one class, chosen by constructor: the one-argument
 * constructor takes any kind, the other two always set kind 20. invoke ignores its listener for
 * every kind, and the insets callback runs whatever the kind.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * Kind 13 pads a screen's root by the system bars. Every other kind is an analytics event sent to
 * the player's analytics listeners, carrying its event time and a reason, state or parameters;
 * the app registers no analytics listener, so delivering it does nothing.
 */
public final class TrackTask implements ComponentFactory, WindowInsetsListener {
    public final byte kind;
    public final ValueRecord eventTime;
    public final int value;
    public final ItemList parameters;

    public TrackTask(byte kind) {
        this.kind = kind;
        this.eventTime = null;
        this.value = 0;
        this.parameters = null;
    }

    public TrackTask(ValueRecord eventTime, int value) {
        this.kind = 20;
        this.eventTime = eventTime;
        this.value = value;
        this.parameters = null;
    }

    public TrackTask(ValueRecord eventTime, ItemList parameters) {
        this.kind = 20;
        this.eventTime = eventTime;
        this.value = 0;
        this.parameters = parameters;
    }

    @Override
    public final void invoke(Object listener) {
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // System bars and the display cutout are merged, so content clears both.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        // Replaces any padding set in the layout.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // Returned unconsumed, so child views still receive the insets.
        return insets;
    }
}
