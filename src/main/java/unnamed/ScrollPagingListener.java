/*
 * Triggers paging for a list. On each scroll it compares the item count with the last count seen,
 * and once the previous page has arrived it posts the owner's load task when the last visible row
 * nears the end. loading blocks a second request until the item count grows.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads the next page when the list is scrolled to within five items of its end. Kind picks the
 * owner's loader: 0 FilterActivity, 1 FilterPlaylistActivity, 2 LiveFragment, 3 LiveTvActivity,
 * 4 MovieActivity, 5 SeriesActivity.
 */
public final class ScrollPagingListener extends RecyclerView.OnScrollListener {
    /**
     * Indexed by kind for kinds 0 to 4; kind 5 takes the ActionRunnable branch instead.
     */
    private static final int[] TASKS = {6, 8, 12, 19, 24};
    public final Object owner;
    public final Object seriesActivity;
    public final LinearLayoutManager layoutManager;
    public final byte kind;
    private int previousTotal;
    /**
     * Starts true, so nothing loads until the first items arrive and set previousTotal.
     */
    private boolean loading = true;

    public ScrollPagingListener(Object owner, LinearLayoutManager layoutManager, byte kind) {
        this.owner = owner;
        this.seriesActivity = owner;
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int total = layoutManager.getItemCount();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // A shrunk list (a new category or search) starts over.
        if (total < previousTotal) {
            // An empty list keeps loading set, so it waits for items; a smaller list that is not
            // empty can page again.
            previousTotal = total;
            loading = total == 0;
        }
        // More items than before mean the requested page has arrived, so the count is recorded and
        // the next request is allowed.
        if (loading && total > previousTotal) {
            loading = false;
            previousTotal = total;
        }
        // With 20 items, a request fires once the last visible position reaches 16, because 16 + 5
        // > 20.
        if (!loading && lastVisible + 5 > total) {
            loading = true;
            // Posted to the main looper rather than run inline, so the load runs after this scroll
            // callback returns.
            Runnable task = kind == 5 ? new ActionRunnable(this, (byte) 12) : new DispatchTask(this, (byte) TASKS[kind]);
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
