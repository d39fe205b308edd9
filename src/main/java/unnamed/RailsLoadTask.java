/*
 * Runs on its own thread: it builds every rail's list from the database, then posts to the main
 * handler to give each rail its list. The result is dropped unless the controller is still alive
 * and its refreshCount still equals the sequence this task started with, so only the newest
 * refresh reaches the screen.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Builds the home rails off the main thread and shows them unless a newer refresh started. */
public final class RailsLoadTask extends Thread {
    public final HomeController controller;
    public final Context context;
    public final LocalDatabase database;
    public final int sequence;

    public RailsLoadTask(HomeController controller, Context context, LocalDatabase database, int sequence) {
        this.controller = controller;
        this.context = context;
        this.database = database;
        this.sequence = sequence;
    }

    @Override
    public void run() {
        ArrayList<ArrayList<HomeItem>> rails;
        try {
            rails = HomeController.buildHomeRails(context, database);
        } catch (Exception e) {
            // A failed build posts nothing and leaves the rails as they were.
            return;
        }
        controller.mainHandler.post(() -> {
            if (controller.destroyed || sequence != controller.refreshCount) {
                return;
            }
            for (int i = 0; i < controller.rails.length; i++) {
                FilterList rail = controller.rails[i];
                if (rail == null) {
                    continue;
                }
                // Rails beyond the built lists get an empty list, which also hides their title and
                // their list view.
                ArrayList<HomeItem> items = i < rails.size() ? rails.get(i) : new ArrayList<>();
                ((RailAdapter) rail.identifier).setItems(items);
                int visibility = items.isEmpty() ? View.GONE : View.VISIBLE;
                ((TextView) rail.holder).setVisibility(visibility);
                ((RecyclerView) rail.extra).setVisibility(visibility);
            }
        });
    }
}
