/*
 * Runs on the guide grid's main thread in one of two modes, set by the constructor used. value
 * holds a request number in category mode and a channel position in play mode; list holds the
 * matching categories or channels.
 */
package unnamed;

import java.util.ArrayList;

import lantevik.streambox.activity.EPGGridActivity;
import lantevik.streambox.item.ItemCat;

/**
 * On the guide grid's main thread: with a request number, shows the loaded categories and loads
 * the guide of the chosen one; with a channel list and position, plays that channel.
 */
public final class UiUpdateTask implements Runnable {
    public final EPGGridActivity activity;
    public final ArrayList list;
    public final int value;
    public final boolean play;

    public UiUpdateTask(EPGGridActivity activity, int requestNo, ArrayList categories) {
        this.activity = activity;
        this.value = requestNo;
        this.list = categories;
        this.play = false;
    }

    public UiUpdateTask(EPGGridActivity activity, ArrayList channels, int position) {
        this.activity = activity;
        this.value = position;
        this.list = channels;
        this.play = true;
    }

    @Override
    public void run() {
        EPGGridActivity a = activity;
        // Once the activity is finishing, neither mode does anything.
        if (a.isFinishing()) return;
        if (play) {
            new ChannelPlayerLauncher(a, list, value).run();
            return;
        }
        // Results of an older request are dropped. If request 3 was overtaken by request 4, a task
        // built with 3 finds requestId 4 and returns.
        if (value != a.requestId) return;
        // channelList holds the categories; ActionDispatcher 18 picks from it.
        a.channelList.clear();
        a.channelList.addAll(list);
        ActionDispatcher picker = new ActionDispatcher(a, (byte) 18);
        a.catAdapter = new CategoryAdapter(a, a.channelList, (ItemClickListener) picker::onIndexSelected);
        a.catList.setAdapter(a.catAdapter);
        // Selects the first category whose id equals catId. With no match, selectedIndex keeps its
        // old value and loadEpg still runs.
        for (int i = 0; i < list.size(); i++) {
            if (((ItemCat) list.get(i)).getId().equals(a.catId)) {
                a.selectedIndex = i;
                a.catAdapter.setSelectedPosition(i);
                break;
            }
        }
        a.loadEpg();
    }
}
