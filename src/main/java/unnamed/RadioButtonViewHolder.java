/*
 * View holder that only wraps the row view and adds no fields.
 */
package unnamed;

import android.view.View;

public final class RadioButtonViewHolder extends ViewHolderBase {
    public RadioButtonViewHolder(View itemView) {
        super(itemView);
    }
}
