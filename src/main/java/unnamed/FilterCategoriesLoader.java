/*
 * Loads the category-filter data for a FilterCategoriesActivity on a background task, in one of
 * two modes chosen at construction. Mode 0 reads the locally stored categories for the activity's
 * catType, along with the set of ids already hidden for that type. Any other mode fetches the
 * account's hidden-category ids from a remote service into selectedIds. doInBackground writes its
 * results straight into the activity's fields and returns "1" on success or "0" if an exception is
 * thrown, and onPostExecute reads that string once the activity is still alive. So the activity's
 * collections, helpers and settings must already exist before the task runs.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.nemosofts.material.Toasty;

import com.z4iptv.player.R;

import java.util.HashSet;

import lantevik.streambox.activity.FilterCategoriesActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 0 = load local categories
 */
public final class FilterCategoriesLoader extends BackgroundTask2 {

    /**
     * 0 = load local categories
     * other = load account categories
     */
    public final byte mode;
    public final FilterCategoriesActivity activity;

    /**
     * The byte b becomes mode and picks the path in every callback; any value other than 0 takes
     * the account path.
     */
    public FilterCategoriesLoader(FilterCategoriesActivity activity, byte b) {
        super((byte) 0);
        this.mode = b;
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        // Only the local load shows the dialog here, though onPostExecute dismisses it in both
        // modes.
        switch (mode) {
            case 0:
                activity.progressDialog.show();
                break;
            default:
        }

    }

    @Override
    public final Object doInBackground() {
        byte b = mode;
        // Result flag read by onPostExecute: it stays "1" unless a catch block replaces it with
        // "0".
        String str = "1";
        FilterCategoriesActivity filterCategoriesActivity = activity;
        switch (b) {
            case 0:
                try {
                    String type = filterCategoriesActivity.catType;
                    // Switches on the hash of catType, and equals confirms each match. A type
                    // other than "series" or "movie" (say "radio") breaks out of the switch and
                    // falls through to the live keys, json_live_cat and hidden_live.
                    switch (type.hashCode()) {
                        case -905838985:
                            if (type.equals("series")) {
                                // addAll adds to whatever categories already holds; nothing here
                                // clears it first.
                                filterCategoriesActivity.categories.addAll(filterCategoriesActivity.categoriesTask.loadCategories("json_series_cat", ""));
                                filterCategoriesActivity.savedSelection = filterCategoriesActivity.filterModeHelper.loadFilterIds("hidden_series");
                                return str;
                            }
                            break;
                        case 104087344:
                            if (type.equals("movie")) {
                                filterCategoriesActivity.categories.addAll(filterCategoriesActivity.categoriesTask.loadCategories("json_movie_cat", ""));
                                filterCategoriesActivity.savedSelection = filterCategoriesActivity.filterModeHelper.loadFilterIds("hidden_movie");
                                return str;
                            }
                            break;
                    }
                    filterCategoriesActivity.categories.addAll(filterCategoriesActivity.categoriesTask.loadCategories("json_live_cat", ""));
                    filterCategoriesActivity.savedSelection = filterCategoriesActivity.filterModeHelper.loadFilterIds("hidden_live");
                } catch (Exception e) {
                    // An exception part-way can leave categories already extended while
                    // savedSelection keeps its old value.
                    str = "0";
                }
                return str;
            default:
                try {
                    ApiClient accountSyncTask = filterCategoriesActivity.accountSyncTask;
                    HashSet ids = filterCategoriesActivity.selectedIds;
                    // The request carries the customer id, the auth token and the stored
                    // active_iptv_id, which defaults to "0" when none is saved.
                    String response = StreamUtils.request("https://service.example/api", accountSyncTask.getHiddenCategories(filterCategoriesActivity.settings.getCustomerId(), filterCategoriesActivity.settings.getCustomerAuthToken(), ((SharedPreferences) filterCategoriesActivity.settings.preferences).getString("active_iptv_id", "0")));
                    JSONObject optJSONObject = new JSONObject(response).optJSONObject("LANTEVIK_APP");
                    // Clearing happens only after the response has parsed, so a failed request or
                    // bad JSON keeps the previous selection.
                    ids.clear();
                    if (optJSONObject != null) {
                        // A missing "sync" key counts as 1, so sync is on unless the server sends
                        // 0 explicitly.
                        filterCategoriesActivity.isEnabled = optJSONObject.optInt("sync", 1) != 0;
                        // The per-type object is keyed by the raw catType, e.g.
                        // {"movie":{"ids":["3","7"]}} yields ids 3 and 7 when catType is "movie".
                        JSONObject optJSONObject2 = optJSONObject.optJSONObject(filterCategoriesActivity.catType);
                        if (optJSONObject2 != null) {
                            JSONArray optJSONArray = optJSONObject2.optJSONArray("ids");
                            if (optJSONArray != null) {
                                for (int i = 0; i < optJSONArray.length(); i++) {
                                    String optString = optJSONArray.optString(i, "");
                                    // Empty entries, and entries that fall back to "", are
                                    // skipped.
                                    if (!optString.isEmpty()) {
                                        ids.add(optString);
                                    }
                                }
                            }
                        }
                    }
                    // Set even when LANTEVIK_APP or the type object is absent, because that case
                    // still ends without an exception.
                    filterCategoriesActivity.accountLoaded = true;
                } catch (Exception e) {
                    str = "0";
                }
                return str;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        byte b = mode;
        FilterCategoriesActivity filterCategoriesActivity = activity;
        switch (b) {
            case 0:
                String str = (String) obj;
                // Skips all UI work once the activity is finishing, since the task can outlive it.
                if (!filterCategoriesActivity.isFinishing()) {
                    filterCategoriesActivity.progressDialog.dismiss();
                    // An empty result shows the empty state instead of an empty list.
                    if (!filterCategoriesActivity.categories.isEmpty()) {
                        filterCategoriesActivity.applyCategoryList();
                    } else {
                        filterCategoriesActivity.updateEmptyState();
                    }
                }
                return;
            default:
                String str2 = (String) obj;
                if (!filterCategoriesActivity.isFinishing()) {
                    filterCategoriesActivity.progressDialog.dismiss();
                    // The list is re-applied even when the request failed, so the screen still
                    // reflects the current categories.
                    filterCategoriesActivity.applyCategoryList();
                    // Failure takes priority: the sync-off notice appears only after a successful
                    // load whose sync flag was 0.
                    if (!"1".equals(str2)) {
                        Toasty.makeText(filterCategoriesActivity,filterCategoriesActivity.getString(R.string.cat_account_error), 0);
                    } else if (!filterCategoriesActivity.isEnabled) {
                        Toasty.makeText(filterCategoriesActivity,filterCategoriesActivity.getString(R.string.cat_sync_off), 2);
                    }
                }
        }
        return;
    }
}
