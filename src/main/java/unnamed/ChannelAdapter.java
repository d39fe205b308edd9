/*
 * Adapter that shows channels as square tiles with their icons. The column width is computed once
 * in the constructor, using 8 columns on a TV box and 6 otherwise. Each bound row sizes its views
 * to that width, loads its icon and gets a ClickDispatcher for taps.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.nemosofts.utils.DeviceUtils;

import com.z4iptv.player.R;

import java.util.ArrayList;

import lantevik.streambox.item.ItemChannel;

public final class ChannelAdapter extends ContentController {

    public final ArrayList<ItemChannel> channels;
    public final int columnWidth;
    public final ActionDispatcher2 listener;
    public final boolean isTvBox;

    public ChannelAdapter(Context context, ArrayList<ItemChannel> channels, ActionDispatcher2 listener) {
        this.channels = channels;
        this.listener = listener;

        // Checked once; both the column count here and the image decode size in onBindViewHolder
        // depend on it.
        isTvBox = DeviceUtils.isTvBox(context);
        int column = isTvBox ? 8 : 6;
        columnWidth = DeviceUtils.getColumnWidth(context, column, 0);
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflaterUtil.inflate(parent, R.layout.row_list_radio, parent, false);
        return new ChannelViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        ChannelViewHolder viewHolder = (ChannelViewHolder) holder;
        ItemChannel channel = channels.get(position);

        viewHolder.posterView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Poster and container are both set to columnWidth by columnWidth, which makes every tile
        // square.
        viewHolder.posterView.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, columnWidth));
        viewHolder.container.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, columnWidth));

        // Any exception while setting up the icon is swallowed, so one bad item does not stop the
        // row from binding or getting its click listener.
        try {
            String streamIcon = channel.getStreamIcon();
            if (streamIcon != null && !streamIcon.isEmpty()) {
                ImageRequest imageRequest = ImageLoader.get().load(streamIcon);
                // On a TV box the icon is resized to the tile size; otherwise it is resized to a
                // fixed 300 by 300 pixels, and centerCrop then fills the square.
                imageRequest.data.resize(isTvBox ? columnWidth : 300, isTvBox ? columnWidth : 300);
                imageRequest.centerCrop();
                imageRequest.noFade = true;
                imageRequest.placeholder(R.color.bg_color_load);
                imageRequest.error(R.color.bg_color_load);
                imageRequest.into(viewHolder.posterView, null);
            } else {
                // A null or empty icon shows the loading colour directly and requests no image.
                viewHolder.posterView.setImageResource(R.color.bg_color_load);
            }
        } catch (Exception e) {
        }

        // Click code 21 selects which action ClickDispatcher runs for this row.
        viewHolder.container.setOnClickListener(new ClickDispatcher(this, viewHolder, (byte) 21));
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an item's id changes when the list order changes.
        return position;
    }
}
