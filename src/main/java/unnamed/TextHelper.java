/*
 * Reads a TextView's current text as a plain String, dropping any styling spans.
 */
package unnamed;

import android.widget.TextView;

public final class TextHelper {
    public static String textOf(TextView view) {
        return view.getText().toString();
    }
}
