/*
 * Wraps the loading row's view and looks up nothing inside it.
 */
package unnamed;

import android.view.View;

/** The loading row. */
public final class ProgressViewHolder extends ViewHolderBase {
    public ProgressViewHolder(View view) {
        super(view);
    }
}
