/*
 * Background task that fills a list of categories for one content type and reports the result to a
 * listener. onPreExecute signals the start. doInBackground loads the categories through the cache
 * policy, using filter and hidden id sets from the local database, and returns "1" or "0".
 * onPostExecute hands that code and the list to the listener, then starts a category sync on
 * success. The categories list is filled in the background step and passed to the listener as it
 * stands.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

import lantevik.streambox.interfaces.GetCategoryListener;
import lantevik.streambox.item.ItemCat;

public final class CategoryLoadTask extends BackgroundTask2 {
    public final Context appContext;
    public final ArrayList<ItemCat> categories = new ArrayList<>();
    public final GetCategoryListener listener;
    public final CachePolicy repository;
    public final LocalDatabase preferences;
    public final byte type;

    public CategoryLoadTask(Context context, int i, GetCategoryListener getCategoryListener) {
        super((byte) 0);
        this.listener = getCategoryListener;
        // The int is narrowed to a byte. Only 1 to 5 are handled, and any other value makes
        // doInBackground return "0".
        this.type = (byte) i;
        this.appContext = context.getApplicationContext();
        this.repository = new CachePolicy(context);
        this.preferences = new LocalDatabase(context);
    }

    @Override
    public final Object doInBackground() {
        byte b = this.type;
        CachePolicy cachePolicy = this.repository;
        LocalDatabase localDatabase = this.preferences;
        ArrayList<ItemCat> arrayList = this.categories;
        // Type 1 reads live categories, 2 movie, 3 series, and 4 or 5 come from getCategories.
        // Each branch turns any exception into "0".
        if (b == 1) {
            try {
                // The first argument names the cached JSON key. The other two are the "filter" and
                // "hidden" id sets for the same content type.
                arrayList.addAll(cachePolicy.loadCategories("json_live_cat", localDatabase.loadFilterIds("filter_live"), localDatabase.loadFilterIds("hidden_live")));
            } catch (Exception unused) {
                return "0";
            }
        } else if (b != 2) {
            if (b == 3) {
                try {
                    arrayList.addAll(cachePolicy.loadCategories("json_series_cat", localDatabase.loadFilterIds("filter_series"), localDatabase.loadFilterIds("hidden_series")));
                } catch (Exception unused2) {
                    return "0";
                }
            } else if (b == 4 || b == 5) {
                try {
                    // Adds each category name only once, keyed by its position
                    ArrayList arrayList2 = new ArrayList(cachePolicy.getCategories(b));
                    for (int i = 0; i < arrayList2.size(); i++) {
                        // The id is the index in the source list, not in the result. Source names
                        // A, B, A give ("0", A) and ("1", B), and the repeated A is skipped, so
                        // ids can have gaps.
                        String valueOf = String.valueOf(i);
                        String name = ((ItemCat) arrayList2.get(i)).getName();
                        boolean z = false;
                        for (int i2 = 0; i2 < arrayList.size(); i2++) {
                            if (((ItemCat) arrayList.get(i2)).getName().equals(name)) {
                                z = true;
                            }
                        }
                        if (!z) {
                            arrayList.add(new ItemCat(valueOf, name, ""));
                        }
                    }
                } catch (Exception unused3) {
                    return "0";
                }
            } else {
                return "0";
            }
        } else {
            try {
                arrayList.addAll(cachePolicy.loadCategories("json_movie_cat", localDatabase.loadFilterIds("filter_movie"), localDatabase.loadFilterIds("hidden_movie")));
            } catch (Exception unused4) {
                return "0";
            }
        }
        try {
            // Reversal happens only after a successful load. An exception here turns the result
            // into "0" even though the list is already filled.
            if (!arrayList.isEmpty() && cachePolicy.isReverseOrder()) {
                Collections.reverse(arrayList);
            }
            return "1";
        } catch (Exception unused5) {
            return "0";
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        String str = (String) obj;
        // The listener gets the list even on "0". For types 4 and 5 it may then hold entries added
        // before the failure.
        this.listener.onEnd(str, this.categories);
        if ("1".equals(str)) {
            try {
                // The sync starts only on "1". Its exceptions are swallowed, so the result already
                // sent to the listener stands.
                CategorySyncTask.startSync(this.appContext, this.type);
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public final void onPreExecute() {
        this.listener.onStart();
    }
}
