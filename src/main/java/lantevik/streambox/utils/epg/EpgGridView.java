/*
 * Draws a whole channel guide on one canvas and keeps its own scroll and selection state. Rows
 * come from the public channels list, and each row's programs are fetched on demand from source.
 * Every time value is in Unix seconds. Key and touch input change gridStartTime, focusTime,
 * scrollOffset and the two selection indices, then redraw. When the listener is an
 * EPGGridActivity, the focused program's text is pushed into it. A ticker is posted while the view
 * is attached.
 */
package lantevik.streambox.utils.epg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import lantevik.streambox.activity.EPGGridActivity;
import lantevik.streambox.item.ItemChannel;
import unnamed.EpgGestureListener;
import unnamed.EpgListener2;
import unnamed.EpgProgram;
import unnamed.EpgSource;
import unnamed.EpgTimeUtils;
import unnamed.ReminderManager;
import unnamed.TaskRunnable;

/**
 * The guide grid: one row per channel, programs laid out on a time axis (seconds). Programs come
 * from the source; taps, drags and D-pad keys move the selection, and the listener opens them.
 */
public class EpgGridView extends View {

    /**
     * Thirty minutes in seconds. The grid start snaps to multiples of it, header labels are spaced
     * by it, and LEFT/RIGHT past a row's ends page the axis by it.
     */
    private static final long HALF_HOUR = 1800L;

    /**
     * Holds ItemChannel objects; a row's index equals its list index, and getPrograms and onDraw
     * cast each element.
     */
    public final ArrayList channels = new ArrayList();
    public EpgSource source;
    public EpgListener2 listener;
    public final TimeZone timeZone = TimeZone.getDefault();
    /**
     * Unix seconds at the grid's left edge. onDraw maps a time t to x = channelColumnWidth + (t -
     * gridStartTime) * pixelsPerMs().
     */
    public long gridStartTime;
    /**
     * Time used to choose the selected program in a row; updateFocusedProgram never uses a value
     * earlier than gridStartTime.
     */
    public long focusTime;
    /**
     * Pixels the rows are scrolled up beneath the header; clampScroll keeps it between 0 and the
     * overflow height.
     */
    public float scrollOffset;
    public int selectedChannel;
    /**
     * Index into the selected channel's program list, or -1 when nothing is selected.
     */
    public int selectedProgram = -1;
    public final float rowHeight;
    public final float headerHeight;
    public final float channelColumnWidth;
    private final float hourWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private final TaskRunnable ticker = new TaskRunnable(this, (byte) 14);
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public EpgGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // All sizes are dp scaled by density. At density 2, rows are 112 px, the header 64 px, the
        // channel column 280 px and one hour 480 px.
        float density = getResources().getDisplayMetrics().density;
        rowHeight = 56 * density;
        headerHeight = 32 * density;
        channelColumnWidth = 140 * density;
        hourWidth = 240 * density;
        paint.setTextSize(14 * density);
        long now = System.currentTimeMillis() / 1000L;
        // Rounds now down to a half-hour mark before clamping: now = 5000 gives 5000 - 1400 =
        // 3600.
        gridStartTime = EpgTimeUtils.clampStartTime(now - now % HALF_HOUR, now, timeZone);
        focusTime = now;
        gestures = new GestureDetector(context, new EpgGestureListener(this));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setSource(EpgSource source) {
        this.source = source;
    }

    public void setListener(EpgListener2 listener) {
        this.listener = listener;
    }

    public void set12h(boolean is12h) {
        // Only the header labels use this format, so invalidate is enough to redraw them.
        timeFormat = new SimpleDateFormat(is12h ? "h:mm a" : "HH:mm", Locale.getDefault());
        invalidate();
    }

    /** Horizontal pixels per second of guide time. */
    public float pixelsPerMs() {
        // At density 2 this is 480 / 3600 ≈ 0.133 px per second, so a half hour spans 240 px.
        return hourWidth / 3600f;
    }

    public void clampScroll() {
        // The maximum is the rows' total height minus the space below the header, floored at 0.
        // For example, 20 rows of 112 px in a 1080 px view with a 64 px header give 2240 - 1016 =
        // 1224.
        float max = Math.max(0f, channels.size() * rowHeight - (getHeight() - headerHeight));
        scrollOffset = Math.max(0f, Math.min(scrollOffset, max));
    }

    public List getPrograms(int channel) {
        // Returns null instead of throwing for a missing source or an out-of-range index, so
        // callers can pass selectedChannel unchecked.
        if (source == null || channel < 0 || channel >= channels.size()) {
            return null;
        }
        return source.getPrograms((ItemChannel) channels.get(channel));
    }

    public EpgProgram getFocusedProgram() {
        List list = getPrograms(selectedChannel);
        // Null covers a missing list, selectedProgram = -1 and an index beyond the list's end.
        return list == null || selectedProgram < 0 || selectedProgram >= list.size()
                ? null : (EpgProgram) list.get(selectedProgram);
    }

    public void updateFocusedProgram() {
        List list = getPrograms(selectedChannel);
        // Taking the later of focusTime and gridStartTime keeps the chosen time at or after the
        // left edge; findProgramIndex maps that time to an index.
        selectedProgram = list == null ? -1 : EpgTimeUtils.findProgramIndex(Math.max(focusTime, gridStartTime), list);
    }

    public void updateInfoText() {
        // The info text views belong to EPGGridActivity, so any other listener gets no info
        // updates.
        if (!(listener instanceof EPGGridActivity)) {
            return;
        }
        EPGGridActivity activity = (EPGGridActivity) listener;
        EpgProgram program = getFocusedProgram();
        if (program == null) {
            // With no program focused, the title still shows the channel name when the row index
            // is valid, and the time and description are cleared.
            boolean hasChannel = selectedChannel >= 0 && selectedChannel < channels.size();
            activity.infoTitleText.setText(hasChannel ? ((ItemChannel) channels.get(selectedChannel)).getName() : "");
            activity.infoTimeText.setText("");
            activity.infoDescText.setText("");
            return;
        }
        activity.infoTitleText.setText(program.title);
        activity.infoTimeText.setText(activity.formatTime(program.startTime) + " - " + activity.formatTime(program.endTime));
        activity.infoDescText.setText(program.description);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Gestures see the event first; the base View handles it only when they do not consume it.
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN: {
                int next = selectedChannel + (keyCode == KeyEvent.KEYCODE_DPAD_UP ? -1 : 1);
                // Returning false at the first or last row leaves the key unhandled, so focus can
                // move out of the grid.
                if (next < 0 || next >= channels.size()) {
                    return false;
                }
                selectedChannel = next;
                updateFocusedProgram();
                // Scrolls just enough to show the new row. With a 64 px header and 112 px rows,
                // row 3 at offset 400 has top 0, so the offset drops by 64 to 336 and the row sits
                // right under the header.
                float top = headerHeight + next * rowHeight - scrollOffset;
                if (top < headerHeight) {
                    scrollOffset -= headerHeight - top;
                } else if (top + rowHeight > getHeight()) {
                    scrollOffset += top + rowHeight - getHeight();
                }
                clampScroll();
                break;
            }
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT: {
                List list = getPrograms(selectedChannel);
                int next = selectedProgram + (keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : 1);
                long now = System.currentTimeMillis() / 1000L;
                // Also taken when nothing is selected, so LEFT/RIGHT on a row without programs
                // pages the time axis.
                if (list == null || selectedProgram < 0 || next < 0 || next >= list.size()) {
                    // Past either end the grid moves half an hour; the activity takes LEFT at its limit.
                    long start = EpgTimeUtils.clampStartTime(gridStartTime
                            + (keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -HALF_HOUR : HALF_HOUR), now, timeZone);
                    // An unchanged start means the half-hour shift had no effect after clamping,
                    // and returning false passes the key on.
                    if (start == gridStartTime) {
                        return false;
                    }
                    gridStartTime = start;
                    focusTime = start;
                    updateFocusedProgram();
                    break;
                }
                EpgProgram program = (EpgProgram) list.get(next);
                // A program that began before the left edge is focused at the edge rather than at
                // its real start.
                focusTime = Math.max(program.startTime, gridStartTime);
                // Seconds that fit right of the channel column: 1640 px at 0.133 px/s is 12300 s.
                float visible = (getWidth() - channelColumnWidth) / pixelsPerMs();
                // The grid re-anchors at the half-hour mark at or before the program's start only
                // when that start is off screen; otherwise the axis stays put.
                if (program.startTime < gridStartTime || program.startTime > gridStartTime + visible) {
                    gridStartTime = EpgTimeUtils.clampStartTime(program.startTime - program.startTime % HALF_HOUR, now, timeZone);
                    focusTime = Math.max(program.startTime, gridStartTime);
                }
                // Set directly rather than through updateFocusedProgram, so the step always lands
                // on the neighbouring entry.
                selectedProgram = next;
                break;
            }
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // Enter is consumed even when no dialog opens, and the dialog can receive a null
                // program when nothing is focused.
                if (listener instanceof EPGGridActivity) {
                    ((EPGGridActivity) listener).showProgramDialog(selectedChannel, getFocusedProgram());
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
        // Every handled move ends here; Enter returns earlier and skips both steps.
        invalidate();
        updateInfoText();
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The ticker first runs 30 s after attaching, and detaching removes it so it cannot fire
        // on a view that left the window.
        postDelayed(ticker, 30000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float ppm = pixelsPerMs();
        // The right-edge time of the visible window, computed from the width left of the channel
        // column.
        long gridEnd = gridStartTime + (long) ((width - channelColumnWidth) / ppm);
        float textInset = paint.getTextSize() / 2;
        EPGGridActivity activity = listener instanceof EPGGridActivity ? (EPGGridActivity) listener : null;

        // Rows above this index are fully scrolled out: offset 400 with 112 px rows starts drawing
        // at row 3.
        int first = (int) (scrollOffset / rowHeight);
        for (int row = Math.max(0, first); row < channels.size(); row++) {
            float top = headerHeight + row * rowHeight - scrollOffset;
            if (top > getHeight()) {
                break;
            }
            float baseline = top + rowHeight / 2 + textInset / 2;
            ItemChannel channel = (ItemChannel) channels.get(row);
            List list = getPrograms(row);
            if (list != null) {
                for (int index = 0; index < list.size(); index++) {
                    EpgProgram program = (EpgProgram) list.get(index);
                    // Skips programs that end at or before the left edge or start at or after the
                    // right edge.
                    if (program.endTime <= gridStartTime || program.startTime >= gridEnd) {
                        continue;
                    }
                    // Left is clamped to the column edge for programs already running, and right
                    // is clamped to the view width, so blocks never spill past either side.
                    float left = channelColumnWidth + Math.max(0, program.startTime - gridStartTime) * ppm;
                    float right = Math.min(width, channelColumnWidth + (program.endTime - gridStartTime) * ppm);
                    boolean selected = row == selectedChannel && index == selectedProgram;
                    paint.setColor(selected ? 0xFF1E88E5 : 0xFF263238);
                    canvas.drawRect(left + 1, top + 1, right - 1, top + rowHeight - 1, paint);
                    // Draws a small dot in the block's top-right corner when the activity holds a
                    // reminder id built from this channel's stream id and the program's start.
                    if (activity != null && activity.reminderKeys.contains(
                            ReminderManager.buildReminderId(channel.getStreamID(), program.startTime))) {
                        paint.setColor(0xFFFFC107);
                        canvas.drawCircle(right - textInset, top + textInset, textInset / 2, paint);
                    }
                    paint.setColor(Color.WHITE);
                    // The title is cut with an ellipsis to the block width minus padding on both
                    // sides.
                    canvas.drawText(ellipsize(program.title, right - left - 2 * textInset), left + textInset, baseline, paint);
                }
            }
            paint.setColor(row == selectedChannel ? 0xFF37474F : 0xFF1C262B);
            canvas.drawRect(0, top + 1, channelColumnWidth - 1, top + rowHeight - 1, paint);
            paint.setColor(Color.WHITE);
            String name = channel.getNum().isEmpty() ? channel.getName() : channel.getNum() + "  " + channel.getName();
            canvas.drawText(ellipsize(name, channelColumnWidth - 2 * textInset), textInset, baseline, paint);
        }

        // Header with a label every half hour, drawn over the rows.
        paint.setColor(0xFF11181C);
        // Drawn after the rows, so a row scrolled partly under the header is covered.
        canvas.drawRect(0, 0, width, headerHeight, paint);
        paint.setColor(Color.WHITE);
        // Starts at the half-hour mark at or before the left edge and skips it if it is earlier.
        // With a start of 3700, the mark 3600 is skipped and 5400 is labelled 1700 s right of the
        // column.
        for (long time = gridStartTime - gridStartTime % HALF_HOUR; time < gridEnd; time += HALF_HOUR) {
            if (time >= gridStartTime) {
                canvas.drawText(timeFormat.format(new Date(time * 1000L)),
                        channelColumnWidth + (time - gridStartTime) * ppm + textInset, headerHeight - textInset, paint);
            }
        }
        long now = System.currentTimeMillis() / 1000L;
        // The current-time line, 2 px wide and full height, is drawn only when now falls inside
        // the visible window.
        if (now >= gridStartTime && now < gridEnd) {
            float x = channelColumnWidth + (now - gridStartTime) * ppm;
            paint.setColor(Color.RED);
            canvas.drawRect(x - 1, 0, x + 1, getHeight(), paint);
        }
    }

    private String ellipsize(String text, float width) {
        // A new TextPaint built from paint makes the measurement use its text size; null text or
        // no room gives an empty string.
        return width <= 0 || text == null ? "" : TextUtils.ellipsize(text, new android.text.TextPaint(paint), width, TextUtils.TruncateAt.END).toString();
    }
}
