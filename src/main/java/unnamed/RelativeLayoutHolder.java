/*
 * Holds one list item's container, title and icon views; the constructor only passes the item view
 * to ViewHolderBase.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RelativeLayoutHolder extends ViewHolderBase {

    public RelativeLayout container;
    public TextView titleView;
    public ImageView iconView;

    public RelativeLayoutHolder(View itemView) {
        super(itemView);
    }
}
