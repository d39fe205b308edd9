/*
 * Wires the programme dialog's button to ReminderManager.toggleReminder, passing the channel,
 * title and start as given.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.item.ItemEpg;

/**
 * The programme dialog's reminder button: sets the reminder for the programme, or removes it when
 * one is already set.
 */
public final class ReminderClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final ItemChannel channel;
    public final String title;
    public final long start;
    public final ItemEpg epg;
    public final long offset;

    public ReminderClickListener(Activity activity, ItemChannel channel, String title, long start, ItemEpg epg, long offset) {
        this.activity = activity;
        this.channel = channel;
        this.title = title;
        this.start = start;
        this.epg = epg;
        this.offset = offset;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button index acts the same; only the end time is shifted, by running the EPG stop
        // timestamp through EpgListAdapter.adjustTimestamp with offset.
        ReminderManager.toggleReminder(activity, channel, title, start, EpgListAdapter.adjustTimestamp(epg.getStopTimestamp(), offset));
    }
}
