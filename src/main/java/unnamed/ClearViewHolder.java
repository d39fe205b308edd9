/*
 * Holds a list row's clear label, icon and clear container, each looked up once by id in the
 * constructor so that binding code can use them directly.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.z4iptv.player.R;

public final class ClearViewHolder extends yr3 {
    public final TextView clearText;
    public final ImageView icon;
    public final RelativeLayout clearContainer;

    public ClearViewHolder(View view) {
        super(view);
        // findViewById returns null when the inflated layout lacks the id, so these fields can be
        // null.
        clearText = view.findViewById(R.id.tv_clear);
        icon = view.findViewById(R.id.iv_icon);
        clearContainer = view.findViewById(R.id.rl_clear);
    }
}
