/*
 * Backs one home rail. setItems replaces the whole list and rebinds, each row shows a title, a
 * subtitle and a poster loaded through ImageLoader, and a tap calls open with the row's current
 * position. open dispatches on the tile type: 3 plays the channel, 2 opens series details and
 * anything else opens movie details. The context must be an Activity, because open casts it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.z4iptv.player.R;

import java.util.ArrayList;

import lantevik.streambox.activity.DetailsMovieActivity;
import lantevik.streambox.activity.DetailsSeriesActivity;
import lantevik.streambox.item.ItemChannel;

/** One horizontal home rail; a tile opens its movie, its series or plays its channel. */
public final class RailAdapter extends ContentController {
    public final Context context;
    public final Object listener;
    /**
     * The adapter owns this list: setItems copies into it, so later changes to the caller's list
     * do not show here.
     */
    public final ArrayList<HomeItem> items = new ArrayList<>();

    public RailAdapter(Context context, Object listener) {
        this.context = context;
        this.listener = listener;
    }

    public static int toPx(Context context, float dp) {
        // Converts dp to whole pixels for this device; for example, 8dp at density 2.0 gives 16.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public void setItems(ArrayList<HomeItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(StringUtil.inflate(parent, R.layout.row_home_rail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        Row row = (Row) holder;
        HomeItem item = items.get(position);
        row.title.setText(item.name);
        row.subtitle.setText(item.subtitle);
        // Both branches set an image, so a recycled row never keeps the previous tile's poster.
        if (item.icon != null && !item.icon.isEmpty()) {
            ImageRequest request = ImageLoader.get().load(item.icon);
            request.placeholder(R.drawable.placeholder_vertical);
            request.error(R.drawable.placeholder_vertical);
            request.into(row.image, null);
        } else {
            row.image.setImageResource(R.drawable.placeholder_vertical);
        }
        // The position is read at click time rather than captured at bind time, so it stays
        // correct after items shift; open rejects values that are out of range.
        row.itemView.setOnClickListener(view -> open(row.position()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void open(int position) {
        // Positions outside the current list are ignored instead of throwing.
        if (position < 0 || position >= items.size()) {
            return;
        }
        HomeItem item = items.get(position);
        Activity activity = (Activity) context;
        if (item.type == 3) {
            // The whole rail becomes the playlist and position is the start index; for example,
            // tapping the third tile starts playback at index 2.
            ArrayList<ItemChannel> channels = new ArrayList<>();
            for (HomeItem tile : items) {
                channels.add(tile.channel);
            }
            new ChannelPlayerLauncher(activity, channels, position).run();
            return;
        }
        Intent intent;
        if (item.type == 2) {
            intent = new Intent(activity, DetailsSeriesActivity.class);
            intent.putExtra("series_id", item.id);
            intent.putExtra("series_name", item.name);
            intent.putExtra("series_rating", item.rating);
            intent.putExtra("series_cover", item.icon);
        } else {
            intent = new Intent(activity, DetailsMovieActivity.class);
            intent.putExtra("stream_id", item.id);
            intent.putExtra("stream_name", item.name);
            intent.putExtra("stream_icon", item.icon);
            intent.putExtra("stream_rating", item.rating);
        }
        activity.startActivity(intent);
    }

    public static final class Row extends ViewHolderBase {
        public final ImageView image;
        public final TextView title;
        public final TextView subtitle;

        public Row(View view) {
            super(view);
            image = view.findViewById(R.id.iv_rail_image);
            title = view.findViewById(R.id.tv_rail_title);
            subtitle = view.findViewById(R.id.tv_rail_sub);
        }
    }
}
