/*
 * Adapts the app's listener type to the one ViewCompat expects.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Hands a view's window insets to the app's insets listeners. */
public final class ViewInsetsCompat {
    private ViewInsetsCompat() {
    }

    public static void setOnApplyWindowInsetsListener(View view, WindowInsetsListener listener) {
        // A null listener clears the view's insets listener instead of wrapping null in a lambda.
        ViewCompat.setOnApplyWindowInsetsListener(view, listener == null ? null : listener::onApplyWindowInsets);
    }
}
