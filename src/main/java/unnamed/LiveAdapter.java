/*
 * Shows live channels on a home row. Each row shows the channel name and a logo loaded from the
 * stream icon URL, or a placeholder. A tap starts the player with the whole channel list,
 * positioned at that row.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.z4iptv.player.R;

import java.util.ArrayList;

import lantevik.streambox.item.ItemChannel;

/** A home row of live channels: logo and name; a click plays the row from that channel. */
public final class LiveAdapter extends ContentController {
    /**
     * Kept by reference: after changing it the caller must notify the adapter, since getItemCount
     * reads its size directly.
     */
    public final ArrayList<ItemChannel> channels;

    public LiveAdapter(ArrayList<ItemChannel> channels) {
        this.channels = channels;
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveChannelViewHolder(StringUtil.inflate(parent, R.layout.row_home_live, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        LiveChannelViewHolder row = (LiveChannelViewHolder) holder;
        ItemChannel channel = channels.get(position);
        row.nameView.setText(channel.getName());
        String icon = channel.getStreamIcon();
        // A null or empty icon skips the image request and shows the placeholder at once.
        if (icon != null && !icon.isEmpty()) {
            ImageRequest request = ImageLoader.get().load(icon);
            // The placeholder shows while loading and also replaces a failed load.
            request.placeholder(R.drawable.placeholder_live);
            request.error(R.drawable.placeholder_live);
            request.into(row.logoView, null);
        } else {
            row.logoView.setImageResource(R.drawable.placeholder_live);
        }
        // The position is read when tapped, not when bound, so a row that moved still opens its
        // own channel. The view's context must be an Activity or the cast throws.
        row.itemView.setOnClickListener(view -> new ChannelPlayerLauncher((Activity) view.getContext(), channels, row.position()).run());
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }
}
