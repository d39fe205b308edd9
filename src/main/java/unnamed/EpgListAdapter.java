/*
 * Lists programme guide entries as rows, each showing a title passed through
 * EncrypterUtils.decodeBase64 and a "start - stop" time range shifted by the EPG offset that
 * SettingsSession stores. The offset is read once, when m first creates a row view, and cached in
 * timeOffset; binding falls back to 0 while it is still null. A tap goes to ClickDispatcher and a
 * long press goes to LongClickHandler along with the offset. The static helpers build a timeshift
 * URL that opens ExoPlayerActivity for an entry, and request a channel's guide table from the
 * server through DataLoaderTask.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.nemosofts.utils.EncrypterUtils;
import androidx.nemosofts.utils.FormatUtils;

import com.z4iptv.player.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.item.ItemEpg;

public final class EpgListAdapter extends RowAdapter {
    
    /**
     * Keys are held weakly, and every map call is synchronized through the wrapper.
     */
    public static final Map CACHE = Collections.synchronizedMap(new WeakHashMap<>());
    public final List epgItems;
    public final Boolean timeFormat;
    /**
     * Null until m first fills it from readTimeOffset; later calls reuse the cached value.
     */
    public Long timeOffset = null;
    
    public EpgListAdapter(final Boolean flag, final List list) {
        this.epgItems = list;
        this.timeFormat = flag;
    }
    
    @Override
    public yr3 m(ViewGroup parent, int viewType) {
        Long time_offset = this.timeOffset;
        if (time_offset == null) {
            time_offset = readTimeOffset(parent.getContext());
            this.timeOffset = time_offset;
        }
        final View inflate = LayoutInflaterUtil.inflate(parent, R.layout.row_epg_listings, parent, false);
        final TextViewHolder vh = new TextViewHolder(inflate);
        vh.title = (TextView)inflate.findViewById(R.id.iv_epg_test);
        vh.subtitle = (TextView)inflate.findViewById(R.id.iv_epg_start_time);
        return vh;
    }
    
    /**
     * Both times are shifted by the offset through DialogHelper.offsetNumeric and formatted by
     * FormatUtils.getTimestamp using timeFormat. Listeners are replaced on every bind, so a
     * recycled view never keeps the handlers of a previous entry.
     */
    @Override
    public void l(yr3 holder, int position) {
        final TextViewHolder textViewHolder = (TextViewHolder)holder;
        final ItemEpg itemEpg = (ItemEpg)this.epgItems.get(position);
        final Long time_offset = this.timeOffset;
        long offset = 0;
        if (time_offset != null) {
            offset = time_offset;
        }
        final TextView tvTitle = textViewHolder.title;
        final TextView tvDesc = textViewHolder.subtitle;
        final View itemView = textViewHolder.itemView;
        tvTitle.setText(EncrypterUtils.decodeBase64(itemEpg.getTitle()));
        final String timestamp = FormatUtils.getTimestamp(DialogHelper.offsetNumeric(itemEpg.getStartTimestamp(), offset), this.timeFormat);
        final StringBuilder sb = new StringBuilder();
        sb.append(timestamp);
        sb.append(" - ");
        sb.append(FormatUtils.getTimestamp(DialogHelper.offsetNumeric(itemEpg.getStopTimestamp(), offset), this.timeFormat));
        tvDesc.setText(sb.toString());
        itemView.setOnClickListener(new ClickDispatcher(this, itemEpg, (byte) 12));
        itemView.setOnLongClickListener(new LongClickHandler(itemEpg, offset));
    }
    
    @Override
    public int e() {
        return this.epgItems.size();
    }
    
    /**
     * Both ends get the offset and are parsed as "yyyy-MM-dd HH:mm:ss" in the default locale,
     * falling back to the offset epoch-second timestamps. The duration is in whole minutes:
     * 20:00:00 to 21:30:00 gives 5400000 ms / 60000 = 90. If that is not positive, it is retried
     * from the raw stop minus start seconds, so 5400 seconds gives 90. Only a positive duration
     * opens the player. Any exception is caught and ignored, so on failure no player opens.
     */
    public static void openTimeshift(final Activity activity,
            final ItemChannel channel,
            final ItemEpg epg,
            final String text) {
        try {
            final long timeOffset = readTimeOffset(activity);
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            final DateFormat startFormat = new SimpleDateFormat("yyyy-MM-dd:HH:mm:ss", Locale.US);
            final Date date = parseDate(simpleDateFormat, DialogHelper.offsetDateTime(epg.getStart(), timeOffset), DialogHelper.offsetNumeric(epg.getStartTimestamp(), timeOffset));
            final Date endDate = parseDate(simpleDateFormat, DialogHelper.offsetDateTime(epg.getEnd(), timeOffset), DialogHelper.offsetNumeric(epg.getStopTimestamp(), timeOffset));
            if (date != null && endDate != null) {
                long minute = (endDate.getTime() - date.getTime()) / 60000L;
                if (minute <= 0L) {
                    minute = (parseSeconds(epg.getStopTimestamp()) - parseSeconds(epg.getStartTimestamp())) / 60L;
                }
                if (minute > 0L) {
                    final SettingsSession prefs = new SettingsSession(activity, (byte) 1);
                    // Username and password are URL-encoded. The start uses "yyyy-MM-dd:HH:mm:ss"
                    // in Locale.US, so the digits stay ASCII whatever the device locale.
                    final String url = prefs.getServerUrl("") + "streaming/timeshift.php?username=" + Uri.encode(prefs.getUsername()) + "&password=" + Uri.encode(prefs.getPassword()) + "&stream=" + channel.getStreamID() + "&start=" + startFormat.format(date) + "&duration=" + minute;
                    final Intent intent = new Intent(activity, ExoPlayerActivity.class);
                    intent.putExtra("player_type", "single");
                    String videoName;
                    if (text != null && !text.isEmpty()) {
                        videoName = text;
                    }
                    else {
                        videoName = channel.getName();
                    }
                    intent.putExtra("video_name", videoName);
                    intent.putExtra("video_url", url);
                    activity.startActivity(intent);
                }
            }
        }
        catch (Exception ex) {
        }
    }
    
    /**
     * Returns 0 for a null context or for any exception while reading the EPG shift, so callers
     * can always add the result.
     */
    public static long readTimeOffset(final Context context) {
        if (context == null) {
            return 0L;
        }
        try {
            return new SettingsSession(context, (byte) 1).getEpgShift();
        }
        catch (Exception ex) {
            return 0L;
        }
    }
    
    /**
     * Surrounding whitespace is accepted, so " 1700 " gives 1700. Null or non-numeric text gives
     * 0, which parseDate treats as no time.
     */
    public static long parseSeconds(final String s) {
        if (s == null) {
            return 0L;
        }
        try {
            return Long.parseLong(s.trim());
        }
        catch (NumberFormatException ex) {
            return 0L;
        }
    }
    
    /**
     * Missing or invalid text becomes 0 before DialogHelper.ifPositive combines it with offset.
     */
    public static long adjustTimestamp(final String s, final long offset) {
        return DialogHelper.ifPositive(parseSeconds(s), offset);
    }
    
    /**
     * A blank, unparseable or null-parsed string falls through to the seconds fallback, which is
     * multiplied by 1000 into milliseconds, so "90" gives 90000 ms. A fallback of 0 or less yields
     * null, which makes openTimeshift stop.
     */
    public static Date parseDate(final SimpleDateFormat simpleDateFormat, final String s, final String fallbackSeconds) {
        try {
            if (s != null && !s.trim().isEmpty()) {
                final Date parse = simpleDateFormat.parse(s.trim());
                if (parse != null) {
                    return parse;
                }
            }
        }
        catch (Exception ex) {}
        final long seconds = parseSeconds(fallbackSeconds);
        Date date = null;
        if (seconds > 0L) {
            date = new Date(seconds * 1000L);
        }
        return date;
    }
    
    /**
     * Sends action get_simple_data_table with the channel's stream_id and the saved credentials to
     * the server's player_api.php. The channel and callback go to the DataLoaderTask that start()
     * runs.
     */
    public static void loadSimpleDataTable(
            final BaseActivity activity,
            final ItemChannel channel,
            final EpgCallback callback) {
        final SettingsSession prefs = new SettingsSession(activity, (byte) 1);
        new DataLoaderTask(
                prefs.getServerUrl("player_api.php"),
                StreamUtils.buildActionForm(
                        "get_simple_data_table",
                        "stream_id",
                        channel.getStreamID(),
                        prefs.getUsername(),
                        prefs.getPassword()),
                channel,
                callback
        )
                .start();
    }
}
