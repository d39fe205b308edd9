/*
 * Dialog click listener that passes the stored activity, channel, EPG entry and title to
 * EpgListAdapter.openTimeshift on any button; all four are fixed at construction and the button
 * index is ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.item.ItemEpg;

public final class EpgDialogClickListener implements DialogInterface.OnClickListener {

    public final Activity activity;
    public final ItemEpg epg;
    public final ItemChannel channel;
    public final String title;



    public EpgDialogClickListener(
            Activity activity,
            ItemChannel channel,
            ItemEpg epg,
            String title
    ) {
        this.activity = activity;
        this.channel = channel;
        this.epg = epg;
        this.title = title;
    }



    @Override
    public void onClick(DialogInterface dialog, int which) {
        EpgListAdapter.openTimeshift(activity,channel,epg,title);
    }
}
