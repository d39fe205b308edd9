package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ImageViewRound;

/**
 * Holds one channel row's views and poster URL. The constructor leaves every field null until
 * something assigns it.
 */
public final class ChannelViewHolder extends ViewHolderBase {
    public TextView ratingView;
    public TextView titleView;
    public TextView subtitleView;
    public ImageViewRound posterView;
    public LinearLayout container;
    public String posterUrl;

    public ChannelViewHolder(View itemView) {
        super(itemView);
    }
}
