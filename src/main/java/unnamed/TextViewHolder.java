/*
 * Row holder with title and subtitle fields that the constructor leaves null, to be assigned after
 * construction.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class TextViewHolder extends yr3 {

    public TextView title;
    public TextView subtitle;

    public TextViewHolder(View itemView) {
        super(itemView);
    }

}
