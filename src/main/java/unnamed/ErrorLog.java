/*
 * Implements both a window-insets listener and a component factory; neither method reads kind, so
 * each behaves the same for every instance.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import java.lang.reflect.Type;

/**
 * Kinds 14 to 17: pads a customer screen's root by the system bars. Kind 20: the renderer-ready
 * event, which carries nothing for its listeners. The static methods throw the named failure.
 */
public final class ErrorLog implements WindowInsetsListener, ComponentFactory {

    public final byte kind;

    public ErrorLog(byte kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // System bars and the display cutout are merged, so the content clears a notch as well as
        // the status and navigation bars.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        // Any padding the view had is replaced; returning the insets unconsumed lets children
        // still receive them.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    @Override
    public void invoke(Object listener) {
    }

    public static void reportNull(String message) {
        throw new NullPointerException(message);
    }

    /**
     * Behaves the same as reportNull: it throws a NullPointerException carrying the given message.
     */
    public static void d(String message) {
        throw new NullPointerException(message);
    }

    public static void log(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    public static void fail(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }

    /**
     * The message is the prefix followed by the type's toString, e.g. "Bad " with String.class
     * gives "Bad class java.lang.String".
     */
    public static void fail(Type type, String prefix) {
        throw new RuntimeException(prefix + type);
    }

    public static void logError(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static void invalidType(String a, String key, String b, Object type) {
        // The message is a, key, a space, b, then type; e.g. ("Field ", "id", "expected", " int")
        // gives "Field id expected int".
        throw new IllegalArgumentException(a + key + " " + b + type);
    }
}
