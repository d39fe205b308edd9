/*
 * Registers a WindowInsetsListener on a view through ViewCompat, using a method reference.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class q05 {
    public static void k(View view, WindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener::onApplyWindowInsets);
    }
}
