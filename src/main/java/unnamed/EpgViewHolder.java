/*
 * Holds a list item view, handed unchanged to its superclass.
 */
package unnamed;

import android.view.View;

public final class EpgViewHolder extends yr3 {
    public EpgViewHolder(View itemView) {
        super(itemView);
    }
}
