/*
 * Holds the logo, name, EPG and live-marker views of one live channel row, each found once by id
 * in the constructor; an id missing from the item layout leaves that field null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.z4iptv.player.R;

public final class LiveChannelViewHolder extends ViewHolderBase {

    public final TextView nameView;
    public final ImageView logoView;
    public final RelativeLayout epgLayout;
    public final View liveView;

    public LiveChannelViewHolder(View itemView) {
        super(itemView);
        logoView = itemView.findViewById(R.id.iv_live_logo);
        nameView = itemView.findViewById(R.id.tv_live_name);
        epgLayout = itemView.findViewById(R.id.rl_epg_live);
        liveView = itemView.findViewById(R.id.vw_live);
    }
}
