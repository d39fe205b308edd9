/*
 * Runs one posted step chosen by kind, casting owner and value to the types that kind expects, so
 * a mismatched pairing fails with a ClassCastException only when the step runs. Kinds without
 * their own case, such as 23, fall to the sync trigger, which needs owner to be a Context.
 */
package unnamed;

import android.content.Context;
import android.os.Process;
import android.os.StrictMode;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import com.z4iptv.player.R;

import lantevik.streambox.activity.ui.ChristmasActivity;
import lantevik.streambox.item.ItemChannel;

/**
 * A posted step, chosen by kind. 1: hands a cached EPG event to its row; 2: continues a channel
 * click once the click handler allows it; 4: runs an updater step unless the update was
 * cancelled; 13: delivers a player event to every listener; 16: says a section is still loading;
 * 22: runs a pool thread's work at the factory's priority and thread policy; 23: starts the
 * debounced sync after a channel change.
 */
public final class PostAction implements Runnable {
    public final Object owner;
    /**
     * For kinds 4 and 22 this is the Runnable to run, for 13 the event handed to each listener,
     * and for 2 the clicked channel.
     */
    public final Object value;
    public final byte kind;

    public PostAction(Object owner, Object value, byte kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((ClockLabelUpdater) owner).accept(value);
                return;
            case 2: {
                ChannelListAdapter adapter = (ChannelListAdapter) owner;
                ItemChannel channel = (ItemChannel) value;
                // The dialog needs a search host whose activity matches the channel; otherwise the
                // plain channel menu opens.
                if (adapter.searchHost != null && adapter.searchHost.activity.matchesChannel(channel)) {
                    DialogHelper.showChildCountDialog(adapter.context, adapter.channels.indexOf(channel), new MultiTaskAdapter(adapter, channel, (byte) 0));
                } else {
                    adapter.showChannelMenu(channel);
                }
                return;
            }
            case 4:
                // The flag is read when the step runs, so steps queued before a cancel are
                // dropped.
                if (!((ApkDownloader) owner).cancelled.get()) {
                    ((Runnable) value).run();
                }
                return;
            case 13:
                for (Object listener : ((MessageQueueHandler) owner).listeners) {
                    ((ListenerEvent) value).invoke(listener);
                }
                return;
            case 16: {
                ChristmasActivity activity = (ChristmasActivity) owner;
                if (!activity.isFinishing()) {
                    Toasty.makeText(activity, activity.getString(R.string.please_wait_a_minute), Toast.LENGTH_SHORT);
                }
                return;
            }
            case 22: {
                NamedThreadFactory2 factory = (NamedThreadFactory2) owner;
                // Both calls act on the calling thread, so they are applied on the pool thread
                // itself before its work starts.
                Process.setThreadPriority(factory.priority);
                if (factory.threadPolicy != null) {
                    StrictMode.setThreadPolicy(factory.threadPolicy);
                }
                ((Runnable) value).run();
                return;
            }
            default:
                RemoteTask.triggerSync((Context) owner, false);
        }
    }
}
