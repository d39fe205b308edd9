/*
 * Holds the views of one filter category row, looked up by id once when the holder is made, so
 * binding code can set the icon and name without searching the row again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.z4iptv.player.R;

/** The row of a filter category: checkbox and name. The whole row takes the clicks. */
public final class FilterViewHolder extends ViewHolderBase {
    public final View rowView;
    public final ImageView iconView;
    public final TextView nameText;

    public FilterViewHolder(View view) {
        super(view);
        rowView = view;
        iconView = view.findViewById(R.id.iv_icon);
        nameText = view.findViewById(R.id.tv_cat_name);
    }
}
