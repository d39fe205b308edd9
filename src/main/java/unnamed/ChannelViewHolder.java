package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageViewRound;

import com.z4iptv.player.R;

/**
 * Holds one channel row's views and poster URL. The one-view constructor finds a radio cell's poster
 * and container (row_list_radio); the other fields stay null until something assigns them.
 */
public final class ChannelViewHolder extends ViewHolderBase {
    public TextView ratingView;
    public TextView titleView;
    public TextView subtitleView;
    public ImageViewRound posterView;
    public LinearLayout container;
    public String posterUrl;
    public View favouriteIcon, badgeView;

    public ChannelViewHolder(View itemView) {
        super(itemView);
        posterView = itemView.findViewById(R.id.iv_radio_logo);
        container = itemView.findViewById(R.id.ll_radio);
    }

    /** A channel list row (row_list_live); the logo is a square of logoSize. */
    public ChannelViewHolder(View itemView, int logoSize) {
        super(itemView);
        container = (LinearLayout) itemView;
        titleView = itemView.findViewById(R.id.tv_live_list_name);
        ratingView = itemView.findViewById(R.id.tv_live_list_epg);
        posterView = itemView.findViewById(R.id.iv_live_list_logo);
        posterView.getLayoutParams().width = logoSize;
        posterView.getLayoutParams().height = logoSize;
        favouriteIcon = itemView.findViewById(R.id.iv_fav);
    }
}
