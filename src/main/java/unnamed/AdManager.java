/*
 * A background task whose kind picks one of three screens. The work runs in doInBackground, and
 * onPostExecute updates the screen unless it is finishing. Kind 0 only computes a scroll position,
 * and kind 1 collects channels and builds the list adapter. Kind 3, or any other kind, sends the
 * selection to a remote service and reports failure.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import androidx.nemosofts.material.Toasty;

import com.z4iptv.player.R;

import java.util.ArrayList;
import java.util.Date;

import lantevik.streambox.activity.CatchUpEpgActivity;
import lantevik.streambox.activity.EPGOneActivity;
import lantevik.streambox.activity.FilterCategoriesActivity;
import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.item.ItemEpgFull;
import lantevik.streambox.item.ItemSeasons;

import org.json.JSONObject;

/**
 * Screen loads by kind: 0 shows a catch-up day (the programme list scrolls to its first programme),
 * 1 fills the list guide with its category's channels, 3 stores the account's hidden categories.
 * As the ad listener's target it stands for the ad SDK's ad manager: renderer, tracker, callbacks
 * and loader are itself, and none of them loads or shows anything.
 */
public final class AdManager extends BackgroundTask2 {
    public final BaseActivity activity;
    public final Object data;
    public final AdManager renderer = this, tracker = this, callbacks = this, loader = this;
    /**
     * Index of the first programme on the chosen day; -1 leaves the list where it is.
     */
    public int position = -1;
    /**
     * Collected off the main thread, then added to the screen's list in onPostExecute.
     */
    public ArrayList<ItemChannel> channels;

    public AdManager(CatchUpEpgActivity activity, ItemSeasons day, byte kind) {
        super(kind);
        this.activity = activity;
        this.data = day;
    }

    public AdManager(FilterCategoriesActivity activity, JsonList selection, byte kind) {
        super(kind);
        this.activity = activity;
        this.data = selection;
    }

    /**
     * This screen always uses kind 1.
     */
    public AdManager(EPGOneActivity activity) {
        super((byte) 1);
        this.activity = activity;
        this.data = null;
    }

    public void showAdLive() {
        execute();
    }

    @Override
    public void onPreExecute() {
        if (kind == 1) ((EPGOneActivity) activity).progressBar.setVisibility(View.VISIBLE);
        // The caller reloads its page once the selection changed.
        else if (kind == 3) ((FilterCategoriesActivity) activity).hasResult = true;
    }

    @Override
    public Object doInBackground() {
        try {
            switch (kind) {
                case 0 -> {
                    CatchUpEpgActivity a = (CatchUpEpgActivity) activity;
                    String day = ((ItemSeasons) data).getSeasonNumber();
                    for (int i = 0; i < a.epgList.size(); i++) {
                        // Each start is shifted by timeOffset before parsing. The day matches when
                        // its %tF form (year-month-day with dashes) equals getSeasonNumber
                        // exactly. A parse failure ends the whole search through the catch,
                        // leaving position at -1.
                        Date start = a.dateFormat.parse(DialogHelper.offsetDateTime(a.epgList.get(i).getStart(), a.timeOffset));
                        if (start != null && day.equals(String.format("%tF", start))) {
                            position = i;
                            break;
                        }
                    }
                }
                case 1 -> {
                    EPGOneActivity a = (EPGOneActivity) activity;
                    // Category "0" stands for all live channels; any other id filters by category.
                    channels = "0".equals(a.categoryId) ? a.categoryAdapter.getLiveChannels()
                            : a.categoryAdapter.getChannelsByCategory(a.categoryId);
                }
                default -> {
                    FilterCategoriesActivity a = (FilterCategoriesActivity) activity;
                    // Hidden ids are read as strings from each selected map's id entry. They are
                    // sent as a JSON array with the account, category type and active playlist id,
                    // which is "0" when none is saved.
                    JsonArray ids = new JsonArray();
                    for (Object o : (JsonList) data) ids.g(new JsonPrimitive((String) ((JsonMap) o).get("id")));
                    String reply = StreamUtils.request("https://service.example/api", a.accountSyncTask.setHiddenCategories(
                            a.settings.getCustomerId(), a.settings.getCustomerAuthToken(), a.catType, ids,
                            ((SharedPreferences) a.settings.preferences).getString("active_iptv_id", "0")));
                    JSONObject app = new JSONObject(reply).optJSONObject("LANTEVIK_APP");
                    // A reply without the expected app object counts as failure "0"; otherwise its
                    // success field is returned, or "0" when that field is missing.
                    return app == null ? "0" : app.optString("success", "0");
                }
            }
            // Kinds 0 and 1 report "1" whenever no exception occurred; onPostExecute does not read
            // their result.
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public void onPostExecute(Object result) {
        if (activity.isFinishing()) return;
        switch (kind) {
            case 0 -> {
                CatchUpEpgActivity a = (CatchUpEpgActivity) activity;
                // The list is shown only when there are programmes; scrolling is skipped when no
                // day matched.
                a.showResult(!a.epgList.isEmpty());
                if (position >= 0) a.recyclerView.scrollToPosition(position);
            }
            case 1 -> {
                EPGOneActivity a = (EPGOneActivity) activity;
                a.progressBar.setVisibility(View.GONE);
                a.catNameView.setText(a.getIntent().getStringExtra("cat_name"));
                // channels is null when the background step failed, so nothing is added; the list
                // is appended to, not replaced.
                if (channels != null) a.channelList.addAll(channels);
                // Selecting a row stores its index and reloads the logo; the first logo is loaded
                // only when the list has rows.
                a.liveAdapter = new EpgTabAdapter(a, a.channelList, index -> {
                    a.channelIndex = index;
                    a.loadChannelLogo();
                });
                a.liveRecyclerView.setAdapter(a.liveAdapter);
                if (!a.channelList.isEmpty()) a.loadChannelLogo();
            }
            default -> {
                // Any result but "1", including the "0" from an exception, shows the account
                // error.
                if (!"1".equals(result)) Toasty.makeText(activity, activity.getString(R.string.cat_account_error), 0);
            }
        }
    }

    public void show() {
    }

    public void onStarted() {
    }

    public void setAd(AdMetadata metadata) {
    }

    public void notifyEvent(AdEventType type) {
    }

    public void notifyClosed() {
    }

    public void load() {
    }

    public void onAdShown(NativeAdData originator) {
    }
}
