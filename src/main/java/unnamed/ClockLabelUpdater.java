/*
 * Consumer that puts a programme's start-to-end time, formatted as 24-hour "HH:mm", into a view
 * holder's rating TextView.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.function.Consumer;

public final class ClockLabelUpdater implements Consumer {
    public final ChannelViewHolder holder;
    public final String channelId;

    public ClockLabelUpdater(ChannelViewHolder holder, String channelId) {
        this.holder = holder;
        this.channelId = channelId;
    }

    @Override
    public final void accept(Object object) {
        EpgEvent programme = (EpgEvent) object;
        ChannelViewHolder holder = this.holder;
        TextView view = holder.ratingView;
        if (view != null) {
            String stream = this.channelId;
            // The label is set only when this updater's channelId equals the holder's current
            // posterUrl and the title has non-whitespace text; otherwise the view keeps its
            // previous text and visibility.
            if (stream != null && stream.equals(holder.posterUrl) && !programme.title.trim().isEmpty()) {
                view.setText(EpgTimeFormat.formatTimeRange(
                        programme, new SimpleDateFormat("HH:mm", Locale.ROOT)));
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
