package unnamed;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A posted step or a dialog's dismiss hook, by kind. 1: loads the EPG titles of the channel rows
 * queued while scrolling; 2: the home clock's tick; 15: runs the task waiting for the next frame;
 * 28: the launcher's update dialog, dismissed, exits as its close button does.
 */
public final class DialogDismissListener implements Runnable, DialogInterface.OnDismissListener {
    public final Object target;
    public final byte kind;

    public DialogDismissListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                ChannelListAdapter adapter = (ChannelListAdapter) target;
                RecyclerView list = adapter.recyclerView;
                ArrayList<Object> pending = new ArrayList<>(adapter.pendingStreamIds);
                adapter.pendingStreamIds.clear();
                if (list == null) {
                    return;
                }
                for (int i = 0; i < list.getChildCount(); i++) {
                    RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
                    if (holder instanceof ChannelViewHolder) {
                        String streamId = ((ChannelViewHolder) holder).posterUrl;
                        if (streamId != null && pending.contains(streamId)) {
                            ChannelListAdapter.fetchImage(adapter.cacheKey, streamId, adapter.expiry,
                                    new ClockLabelUpdater((ChannelViewHolder) holder, streamId));
                        }
                    }
                }
                return;
            }
            case 2:
                ((HomeController) target).updateDate();
                return;
            case 15: {
                PostDrawExecutor executor = (PostDrawExecutor) target;
                Runnable task = executor.pendingTask;
                if (task != null) {
                    executor.pendingTask = null;
                    task.run();
                }
                return;
            }
            default:
                ((Runnable) target).run();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        run();
    }
}
