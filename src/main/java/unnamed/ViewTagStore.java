/*
 * Three static pass-throughs to ViewCompat that add no logic of their own.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;


/** View helpers. */
public final class ViewTagStore {

    /**
     * Lets the view's own insets handling run and returns the insets it leaves.
     */
    public static WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets) {
        return ViewCompat.onApplyWindowInsets(view, insets);
    }

    public static void saveAttributeData(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray values, int defStyleAttr) {
        // The trailing 0 is the default style resource, so only defStyleAttr can supply defaults.
        ViewCompat.saveAttributeDataForStyleable(view, context, styleable, attrs, values, defStyleAttr, 0);
    }

    /**
     * Returns the part of the payload the view's receivers did not consume, or null when all was
     * taken.
     */
    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat payload) {
        return ViewCompat.performReceiveContent(view, payload);
    }
}
