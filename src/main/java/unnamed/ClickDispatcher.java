/*
 * Implements a single click listener whose behaviour is fixed by the byte kind passed to a
 * constructor, with target and data holding the adapter, activity, view holder or item that kind
 * expects. onClick switches on kind, casts target and data to the types for that branch and
 * usually reads the clicked index from a view holder. Many branches only pass that index to a
 * listener stored on the adapter. Others act directly: copying to the clipboard, building a
 * catch-up stream URL, toggling hidden categories, clearing history, showing an EPG dialog with
 * catch-up or reminder actions, routing the login choice, showing a wallpaper dialog and toggling
 * password masking. A kind paired with the wrong target or data types fails with a
 * ClassCastException when the view is clicked, not when the listener is built.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.nemosofts.material.ImageViewRound;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.EncrypterUtils;
import androidx.nemosofts.utils.FormatUtils;

import com.z4iptv.player.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

import lantevik.streambox.activity.AboutUsActivity;
import lantevik.streambox.activity.AddCustomerAccountActivity;
import lantevik.streambox.activity.AddPlaylistActivity;
import lantevik.streambox.activity.AddSingleURLActivity;
import lantevik.streambox.activity.CatchUpEpgActivity;
import lantevik.streambox.activity.CustomerDashboardActivity;
import lantevik.streambox.activity.CustomerLoginActivity;
import lantevik.streambox.activity.DetailsMovieActivity;
import lantevik.streambox.activity.DetailsSeriesActivity;
import lantevik.streambox.activity.DownloadActivity;
import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.activity.FilterCategoriesActivity;
import lantevik.streambox.activity.GalleryActivity;
import lantevik.streambox.activity.LocalStorageActivity;
import lantevik.streambox.activity.NotificationsActivity;
import lantevik.streambox.activity.OpenVPNProfileActivity;
import lantevik.streambox.activity.RadioActivity;
import lantevik.streambox.activity.SelectPlayerActivity;
import lantevik.streambox.activity.SettingClearDataActivity;
import lantevik.streambox.activity.SignInActivity;
import lantevik.streambox.activity.SignInCodeActivity;
import lantevik.streambox.activity.SignInDeviceActivity;
import lantevik.streambox.activity.UsersListActivity;
import lantevik.streambox.activity.WebActivity;
import lantevik.streambox.callback.Callback;
import lantevik.streambox.item.ItemCast;
import lantevik.streambox.item.ItemCat;
import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.item.ItemDns;
import lantevik.streambox.item.ItemEpg;
import lantevik.streambox.item.ItemEpgFull;
import lantevik.streambox.item.ItemMovies;
import lantevik.streambox.item.ItemOpenVpnProfile;
import lantevik.streambox.item.ItemRadioButton;
import lantevik.streambox.item.ItemSeasons;
import lantevik.streambox.item.ItemSelect;
import lantevik.streambox.item.ItemSelectPage;
import lantevik.streambox.item.ItemSeries;
import lantevik.streambox.item.ItemSetting;
import lantevik.streambox.item.ItemVideoDownload;
import lantevik.streambox.item.ItemWallpaper;

/**
 * Click listener shared by many adapters and screens.
 * The behaviour is selected by the kind passed to the constructor.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the onClick branch; values 0 to 28 have their own cases, and every other value runs
     * the password-visibility toggle in the default branch.
     */
    public final byte kind;
    /**
     * Usually the adapter or activity that owns the clicked view; its runtime type must match what
     * the branch for kind casts it to.
     */
    public final Object target;
    /**
     * Usually the view holder, item or view the click refers to; like target, its expected type
     * depends on kind.
     */
    public final Object data;

    // Logic for kind 28 (Wallpaper preview)
    private void showWallpaperDialog(View view) {
        HomeAdapter adapter = (HomeAdapter) target;
        WallpaperViewHolder holder = (WallpaperViewHolder) data;
        ActionDispatcher2 dispatcher = (ActionDispatcher2) adapter.extra;
        // The index comes from the holder, but the path is read from the activity's own wallpaper
        // list, so both lists must use the same order.
        final int position = holder.position();
        GalleryActivity activity = (GalleryActivity) dispatcher.target;
        int state = GalleryActivity.STATE;
        final String wallID = ((ItemWallpaper) activity.wallpapers.get(position)).getFilePath();
        if (!activity.isFinishing() && !wallID.isEmpty()) {
            // Dismissing and clearing the previous dialog before creating a new one keeps repeated
            // taps from stacking dialogs in the shared slot.
            if (DialogHelper.currentDialog != null) {
                DialogHelper.currentDialog.dismiss();
                DialogHelper.currentDialog = null;
            }
            DialogHelper.currentDialog = new Dialog(activity);
            DialogHelper.currentDialog.requestWindowFeature(1);
            DialogHelper.currentDialog.setContentView(R.layout.dialog_wallpaper);
            DialogUtils.setBackground(DialogHelper.currentDialog, android.R.color.transparent);
            // The window animation is set before show() so it also applies to the opening
            // transition.
            DialogHelper.currentDialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
            ImageViewRound iv_wallpaper = DialogHelper.currentDialog.findViewById(R.id.iv_wallpaper);
            ProgressBar pb = DialogHelper.currentDialog.findViewById(R.id.pb);
            // The wallpaper's file path is appended to a fixed image base address. The
            // TaggedHolder gets the progress bar, so the loading indicator can be handled when the
            // load finishes.
            ImageLoader.get()
                    .load("https://image.tmdb.org/t/p/original".concat(wallID))
                    .into(iv_wallpaper, new TaggedHolder(pb, (byte) 11));
            // Both the back icon and the dialog root get their own SimpleClickListener kind, so
            // tapping either one goes through that listener's handling.
            DialogHelper.currentDialog.findViewById(R.id.iv_back_wallpaper).setOnClickListener(new SimpleClickListener((byte) 25));
            DialogHelper.currentDialog.findViewById(R.id.rl_root_dialog).setOnClickListener(new SimpleClickListener((byte) 26));
            DialogHelper.currentDialog.show();
            Window window = DialogHelper.currentDialog.getWindow();
            if (window != null) {
                // setLayout is called after show(), when the window exists; -1 is MATCH_PARENT in
                // both dimensions, so the dialog fills the screen.
                window.setLayout(-1, -1);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each case is a separate block, so its local names do not clash with those in other
        // cases; every case ends with break, so there is no fall-through.
        switch (kind) {
            case 0: {
                AboutUsActivity context = ((AboutUsActivity) target);
                String text = (String) data;
                int state = AboutUsActivity.DEFAULT_FLAG;
                // A null or empty text is ignored, so nothing is copied and no toast appears.
                // Clipboard failures are caught and dropped, so a click never crashes the screen.
                if (!TextUtils.isEmpty(text)) {
                    try {
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        if (cm != null) {
                            // The clip is labelled with the device-id string resource, and the
                            // copied toast appears only after the clip has been set.
                            cm.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.p2_device_id), text));
                            Toast.makeText(context, R.string.p2_copied, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }
                }
                break;
            }

            case 1: {
                MediaAdapter adapter = ((MediaAdapter) target);
                MovieViewHolder holder = ((MovieViewHolder) data);
                MediaClickHandler handler = (MediaClickHandler) adapter.listener;
                ItemMovies movie = (ItemMovies) adapter.items.get(holder.position());
                // The movie's row index, stored on the MediaClickHandler, is passed with the item
                // position, so the listener can locate the movie in a two-level row and column
                // layout.
                handler.listener.openMovie(handler.row, holder.position());
                break;
            }

            case 2: {
                MediaAdapter adapter = ((MediaAdapter) target);
                SeriesViewHolder holder = ((SeriesViewHolder) data);
                MediaClickHandler handler = (MediaClickHandler) adapter.listener;
                ItemSeries series = (ItemSeries) adapter.items.get(holder.position());
                // Same forwarding as the movie case, but to openSeries, using the row held by the
                // handler and the holder's position.
                handler.listener.openSeries(handler.row, holder.position());
                break;
            }

            case 3: {
                EpgAdapter adapter = (EpgAdapter) target;
                EpgViewHolder holder = (EpgViewHolder) data;
                DispatchListener listener = (DispatchListener) adapter.listener;
                ItemEpgFull clicked = (ItemEpgFull) ((ArrayList) adapter.items).get(holder.position());
                int pos = holder.position();
                CatchUpEpgActivity context = (CatchUpEpgActivity) listener.target;
                int state = CatchUpEpgActivity.STATE;
                // Only programmes whose archive flag is exactly 1 can be replayed; clicks on any
                // other entry do nothing.
                if (((ItemEpgFull) context.epgList.get(pos)).getHasArchive() == 1) {
                    ItemEpgFull item = (ItemEpgFull) context.epgList.get(pos);
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        // The URL form puts a colon between the date and the time, while the parse
                        // form above uses a space. The parse form uses the default locale, while the
                        // URL form uses Locale.US so its digits are always ASCII.
                        SimpleDateFormat sdfUrl = new SimpleDateFormat("yyyy-MM-dd:HH:mm:ss", Locale.US);
                        new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                        // Start and end are shifted by the activity's time offset before parsing,
                        // so the URL uses the shifted start rather than the raw EPG time.
                        String sStr = DialogHelper.offsetDateTime(item.getStart(), context.timeOffset);
                        String eStr = DialogHelper.offsetDateTime(item.getEnd(), context.timeOffset);
                        Date s = sdf.parse(sStr);
                        Date e = sdf.parse(eStr);
                        if (s != null && e != null) {

                            // The duration is the time difference in whole minutes, and integer
                            // division truncates it. A programme from 20:00:00 to 21:30:00 gives
                            // 5,400,000 ms / 60000 = 90. A span under one minute gives 0, so no
                            // playback starts.
                            long durMin = (e.getTime() - s.getTime()) / 60000L;
                            if (durMin > 0) {
                                // ── Build the timeshift URL ──
                                String start = sdfUrl.format(s);
                                String duration = String.valueOf(durMin);

                                // The timeshift URL joins the saved server URL, the encoded
                                // username and password, the stream id, the colon-separated start
                                // and the duration in minutes. Uri.encode keeps reserved
                                // characters in credentials from breaking the query string.
                                String url = context.sharedPref.getServerUrl("")
                                        + "streaming/timeshift.php?username=" + Uri.encode(context.sharedPref.getUsername())
                                        + "&password=" + Uri.encode(context.sharedPref.getPassword())
                                        + "&stream=" + context.streamId + "&start=" + start + "&duration=" + duration;
                                // Playback goes to ExoPlayerActivity in its single-item mode, with
                                // the title decoded from Base64 as the display name.
                                Intent intent = new Intent(context, ExoPlayerActivity.class);
                                intent.putExtra("player_type", "single");
                                intent.putExtra("video_name", EncrypterUtils.decodeBase64(item.getTitle()));
                                intent.putExtra("video_url", url);
                                context.startActivity(intent);
                            }
                        }
                    } catch (Exception e) {
                        Toasty.makeText(context, "Unexpected error", Toast.LENGTH_SHORT);
                    }
                }
                break;
            }

            case 4: {
                CategoryFilterAdapter adapter = (CategoryFilterAdapter) target;
                CatchUpViewHolder holder = (CatchUpViewHolder) data;
                // displayPosition is the index in the list as shown, which may be filtered, so it
                // has to be mapped back to an index in the full item list.
                int adapterPos = holder.displayPosition();
                int realPos;
                FilterResult f = adapter.filterResult;
                // With no active filter the shown index is the real index once it is inside the
                // list. With a filter, indices[shown] gives the real index: for indices {4, 9,
                // 12}, shown position 1 maps to 9. Shown position 3 is out of range, becomes -1
                // and the click is ignored.
                if (f == null) {
                    realPos = (adapterPos >= 0 && adapterPos < adapter.items.size()) ? adapterPos : -1;
                } else {
                    realPos = (adapterPos >= 0 && adapterPos < f.indices.length) ? f.indices[adapterPos] : -1;
                }
                if (realPos >= 0) {
                    ((IntListener) adapter.checkedIds).onSelected(realPos);
                }
                break;
            }

            case 5: {
                CategoryFilterAdapter adapter = (CategoryFilterAdapter) target;
                ArrayList<ItemCat> list = adapter.items;
                FilterViewHolder holder = (FilterViewHolder) data;
                // For this kind checkedIds is the set of currently checked category keys, which
                // are ids normalised by parseId.
                HashSet<String> set = (HashSet<String>) adapter.checkedIds;
                int adapterPos = holder.displayPosition();
                int realPos;
                FilterResult f = adapter.filterResult;
                if (f == null) {
                    realPos = (adapterPos >= 0 && adapterPos < list.size()) ? adapterPos : -1;
                } else {
                    realPos = (adapterPos >= 0 && adapterPos < f.indices.length) ? f.indices[adapterPos] : -1;
                }
                if (realPos >= 0) {
                    ItemCat item = list.get(realPos);
                    String key = CategoryFilterAdapter.parseId(item.getId());
                    // Each click flips the state: the key is added when absent and removed when
                    // present. The item's checkbox flag and its icon are then updated so the row
                    // shows the new state without a rebind.
                    boolean wasChecked = set.contains(key);
                    boolean isChecked = !wasChecked;
                    if (!wasChecked) set.add(key);
                    else set.remove(key);
                    item.setCheckbox(isChecked);
                    holder.iconView.setImageResource(isChecked ? R.drawable.ic_checkbox : R.drawable.ic_checkbox_blank);
                    CategoryListener listener = (CategoryListener) adapter.source;
                    String id = item.getId();
                    FilterCategoriesActivity a = (FilterCategoriesActivity) listener.owner;
                    int state = FilterCategoriesActivity.DEFAULT_VALUE;
                    // In account mode the raw id is tracked in selectedIds and saved later,
                    // instead of through the filter helper.
                    if ("account".equals(a.filterMode)) {
                        a.hasResult = true;
                        if (!wasChecked) a.selectedIds.add(id);
                        else a.selectedIds.remove(id);
                        // Each toggle cancels any pending save and posts a new one 700 ms later,
                        // so several quick clicks lead to one save after the last click. For
                        // example, three taps 200 ms apart save once, 700 ms after the third tap.
                        if (a.pendingSave != null) a.mainHandler.removeCallbacks(a.pendingSave);
                        a.mainHandler.postDelayed(a.pendingSave = new DispatchTask(a, (byte) 7), 700L);
                        // The toast shows the sync-off text while syncing is disabled; otherwise
                        // it tells whether the category was just hidden or shown.
                        Toasty.makeText(a, !a.isEnabled ? a.getString(R.string.cat_sync_off) : !wasChecked ? a.getString(R.string.cat_hidden) : a.getString(R.string.cat_shown), a.isEnabled ? 1 : 2);
                    } else {
                        // Outside account mode the change is stored through the filter helper,
                        // under a key chosen by content type.
                        a.hasResult = true;
                        // A switch on a String throws NullPointerException when catType is
                        // null. Any value other than "movie" or "series" is stored under the live
                        // key.
                        switch (a.catType) {
                            case "movie":
                                if (!wasChecked) a.filterModeHelper.addFilter("hidden_movie", id);
                                else a.filterModeHelper.removeFilter("hidden_movie", id);
                                break;
                            case "series":
                                if (!wasChecked) a.filterModeHelper.addFilter("hidden_series", id);
                                else a.filterModeHelper.removeFilter("hidden_series", id);
                                break;
                            default:
                                if (!wasChecked) a.filterModeHelper.addFilter("hidden_live", id);
                                else a.filterModeHelper.removeFilter("hidden_live", id);
                        }
                        Toasty.makeText(a, !wasChecked ? a.getString(R.string.cat_hidden) : a.getString(R.string.cat_shown), Toast.LENGTH_LONG);
                    }
                }
                break;
            }

            case 6: {
                GroupAdapter adapter = (GroupAdapter) target;
                GroupViewHolder holder = (GroupViewHolder) data;
                int adapterPos = holder.displayPosition();
                int realPos;
                // Same shown-to-real index mapping as the category cases, using this adapter's
                // filter field.
                FilterResult f = adapter.filter;
                if (f == null) {
                    realPos = (adapterPos >= 0 && adapterPos < adapter.items.size()) ? adapterPos : -1;
                } else {
                    realPos = (adapterPos >= 0 && adapterPos < f.indices.length) ? f.indices[adapterPos] : -1;
                }
                if (realPos >= 0) {
                    // The adapter updates its own selection before the listener is told, so the
                    // listener sees the new selection state.
                    adapter.select(realPos);
                    adapter.listener.onSelected(realPos);
                }
                break;
            }

            case 7: {
                ChannelListAdapter adapter = ((ChannelListAdapter) target);
                ChannelViewHolder holder = ((ChannelViewHolder) data);
                ItemClickListener listener = adapter.callbacks;
                ItemChannel channel = (ItemChannel) adapter.channels.get(holder.position());
                // The click is forwarded as the adapter position to the listener stored on the
                // adapter.
                listener.onItemClick(holder.position());
                break;
            }

            case 8: {
                SelectableAdapter adapter = ((SelectableAdapter) target);
                ChannelViewHolder holder = ((ChannelViewHolder) data);
                ChannelClickListener listener = (ChannelClickListener) adapter.listener;
                ItemChannel channel = (ItemChannel) ((ArrayList) adapter.items).get(holder.position());
                // Same forwarding as the previous case, through the SelectableAdapter's listener
                // cast to ChannelClickListener.
                listener.onItemClick(holder.position());
                break;
            }

            case 9: {
                ChannelAdapter3 adapter = ((ChannelAdapter3) target);
                ChannelViewHolder holder = ((ChannelViewHolder) data);
                // Any exception while switching channels is caught. If it happens before the
                // selection update, the highlighted row stays as it was.
                try {
                    ClickListener6 listener = (ClickListener6) adapter.listener;
                    int pos = holder.position();
                    switch (listener.kind) {
                        case 1: {
                            ExoPlayerLiveActivity activity = listener.activity;
                            activity.switchChannelChecked(pos);
                            break;
                        }
                        default: {
                            ExoPlayerLiveActivity activity = listener.activity;
                            activity.switchChannelChecked(pos);
                            break;
                        }
                    }
                    // The clicked index is recorded as the selected row and the whole list is
                    // refreshed, so the old and new rows are both redrawn.
                    adapter.selectedOrWidth = holder.position();
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
                break;
            }

            case 10: {
                HomeAdapter adapter = (HomeAdapter) target;
                ClearViewHolder holder = (ClearViewHolder) data;
                WrappedCallback relay = (WrappedCallback) adapter.extra;
                int p = holder.position();
                // The setting's name is read from the activity's list at the clicked index, and
                // the branches below compare it with localised string resources.
                SettingClearDataActivity activity = (SettingClearDataActivity) relay.captured;
                int state = SettingClearDataActivity.DEFAULT_VALUE;
                String name = ((ItemSetting) activity.items.get(p)).getName();
                if (name != null) {
                    // While AppState.isRunning is set, nothing is cleared: a progress dialog is
                    // shown and an ActionRunnable of kind 14 is posted on the main looper 500 ms
                    // later.
                    if (AppState.isRunning.get()) {
                        activity.progressDialog.show();
                        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(activity, (byte) 14), 500);
                    } else if (name.equals(activity.getResources().getString(R.string.clear_channels))) {
                        // Each history type has its own flag in the activity. Once set, further
                        // clicks only show an already-cleared toast, so each type is cleared at
                        // most once while that activity instance is alive.
                        if (Boolean.TRUE.equals(activity.clearChannels)) {
                            Toasty.makeText(activity, activity.getResources().getString(R.string.already_cleared), 2);
                        } else {
                            activity.clearChannels = Boolean.TRUE;
                            // clearWithDelay gets the storage key for recent live channels
                            // together with the setting label.
                            activity.clearWithDelay("recent_live", activity.getResources().getString(R.string.clear_channels));
                        }
                    } else if (name.equals(activity.getResources().getString(R.string.clear_movies))) {
                        if (Boolean.TRUE.equals(activity.clearMovies)) {
                            Toasty.makeText(activity, activity.getResources().getString(R.string.already_cleared), 2);
                        } else {
                            activity.clearMovies = Boolean.TRUE;
                            activity.clearWithDelay("recent_movie", activity.getResources().getString(R.string.clear_movies));
                        }
                    } else if (name.equals(activity.getResources().getString(R.string.clear_series))) {
                        if (Boolean.TRUE.equals(activity.clearSeries)) {
                            Toasty.makeText(activity, activity.getResources().getString(R.string.already_cleared), 2);
                        } else {
                            activity.clearSeries = Boolean.TRUE;
                            activity.clearWithDelay("recent_series", activity.getResources().getString(R.string.clear_series));
                        }
                    } else if (name.equals(activity.getResources().getString(R.string.clear_playback_movies))) {
                        if (Boolean.TRUE.equals(activity.clearPlaybackHistory)) {
                            Toasty.makeText(activity, activity.getResources().getString(R.string.already_cleared), 2);
                        } else {
                            activity.clearPlaybackHistory = Boolean.TRUE;
                            activity.clearWithDelay("movie_seek", activity.getResources().getString(R.string.clear_playback_movies));
                        }
                    } else if (name.equals(activity.getResources().getString(R.string.clear_playback_episodes))) {
                        if (Boolean.TRUE.equals(activity.clearPlaybackEpisodes)) {
                            Toasty.makeText(activity, activity.getResources().getString(R.string.already_cleared), 2);
                        } else {
                            activity.clearPlaybackEpisodes = Boolean.TRUE;
                            activity.clearWithDelay("epi_seek", activity.getResources().getString(R.string.clear_playback_episodes));
                        }
                    } else {
                        // Any name not matched above is treated as the cache entry. A size text of
                        // exactly "0 MB" is taken as empty; otherwise an ActivityLoadTask of kind
                        // 6 runs to clear it.
                        if (activity.cacheSizeText.equals("0 MB")) {
                            Toasty.makeText(activity, activity.getResources().getString(R.string.already_cleared), 2);
                        } else {
                            new ActivityLoadTask(activity, (byte) 6).execute();
                        }
                    }
                }
                break;
            }

            case 11: {
                DownloadAdapter adapter = (DownloadAdapter) target;
                DownloadViewHolder holder = (DownloadViewHolder) data;
                TaggedHolder listener = adapter.listener;
                ItemVideoDownload download = (ItemVideoDownload) adapter.items.get(holder.position());
                // The adapter's TaggedHolder listener receives the position and plays that
                // download.
                listener.playDownload(holder.position());
                break;
            }

            case 12: {
                EpgListAdapter adapter = ((EpgListAdapter) target);
                ItemEpg epg = ((ItemEpg) data);
                // The view's context may be a wrapper around the activity, so the loop follows
                // getBaseContext until it reaches an Activity. It stops early when it finds one
                // and ends with null when the chain runs out of ContextWrappers.
                Context context = view.getContext();
                Activity activity = null;
                while (context instanceof ContextWrapper) {
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (activity != null) {
                    // EpgListAdapter.CACHE maps each EPG entry to an array of channel, Base64
                    // description and archive flag. Entries with no cached array get no dialog.
                    Object[] pack = (Object[]) EpgListAdapter.CACHE.get(epg);
                    if (pack != null) {
                        Boolean timeFormat = adapter.timeFormat;

                        if (pack != null && !activity.isFinishing()) {
                            ItemChannel item = (ItemChannel) pack[0];
                            String descB64 = (String) pack[1];
                            int hasArchive = (Integer) pack[2];

                            String title = EncrypterUtils.decodeBase64(epg.getTitle());
                            // A null or empty encoded description becomes "", and the message
                            // below then falls back to the no-description string.
                            String desc = (descB64 != null && !descB64.isEmpty())
                                    ? EncrypterUtils.decodeBase64(descB64) : "";

                            boolean is24 = Boolean.TRUE.equals(timeFormat);
                            // The stored time offset is applied to both timestamps before
                            // formatting, so the shown range and the past or upcoming checks use
                            // the same shifted times.
                            long offset = EpgListAdapter.readTimeOffset(activity);

                            // ── Format time range with 12/24 setting ──
                            String timeRange = FormatUtils.getTimestamp(DialogHelper.offsetNumeric(epg.getStartTimestamp(), offset), is24)
                                    + " - " + FormatUtils.getTimestamp(DialogHelper.offsetNumeric(epg.getStopTimestamp(), offset), is24);

                            // ── Catchup logic ──
                            long endTsLong = EpgListAdapter.adjustTimestamp(epg.getStopTimestamp(), offset);
                            // Timestamps are compared in epoch seconds, so the current time in
                            // milliseconds is divided by 1000. A non-positive end timestamp never
                            // counts as past.
                            boolean isPast = endTsLong > 0 && endTsLong <= (System.currentTimeMillis() / 1000L);
                            // Catch-up is offered only for programmes that have ended and where
                            // either the EPG entry's archive flag or the channel's tv-archive flag
                            // is 1.
                            boolean isCatchup = isPast && (hasArchive == 1 || item.getTvArchive() == 1);

                            StringBuilder message = new StringBuilder()
                                    .append(timeRange)
                                    .append("\n\n")
                                    .append(desc != null && !desc.trim().isEmpty()
                                            ? desc.trim() : activity.getString(R.string.p2_no_description));

                            // Errors while building or showing the dialog are caught and dropped,
                            // so a bad entry just shows nothing.
                            try {
                                // ── Build dialog ──
                                AlertDialogBuilder builder = new AlertDialogBuilder(activity, R.style.ThemeDialog)
                                        .setTitle(title != null && !title.isEmpty() ? title : item.getName());
                                builder.params.message = message.toString();
                                builder = builder.setNegativeButton(R.string.p2_close, new NegativeClickListener((byte) 2));
                                // Past programmes with an archive get a watch-catch-up button.
                                // Otherwise a reminder button is added only for upcoming
                                // programmes when reminders are enabled, and other programmes get
                                // just the close button.
                                if (isCatchup) {
                                    builder.setPositiveButton(R.string.p2_watch_catchup, new EpgDialogClickListener(activity, item, epg, title));
                                } else {
                                    long startTsLong = EpgListAdapter.adjustTimestamp(epg.getStartTimestamp(), offset);
                                    boolean isUpcoming = startTsLong > (System.currentTimeMillis() / 1000L);
                                    if (isUpcoming && ReminderManager.isRemindersEnabled(activity)) {
                                        // The reminder id is built from the stream id and this
                                        // offset start time, so the same programme on the same
                                        // stream always maps to the same id.
                                        long remindTs = EpgListAdapter.adjustTimestamp(epg.getStartTimestamp(), offset);
                                        String sid = item.getStreamID();
                                        boolean isSet = false;
                                        // Loading and searching reminders happens under
                                        // ReminderManager.lock, so the check sees a consistent
                                        // list. With no playlist key, isSet stays false and the
                                        // button offers to set a reminder.
                                        synchronized (ReminderManager.lock) {
                                            String user = ReminderManager.getPlaylistKey(activity);
                                            if (!user.isEmpty()) {
                                                ArrayList rems = ReminderManager.loadReminders(activity);
                                                isSet = ReminderManager.findReminder(user, ReminderManager.buildReminderId(sid, remindTs), rems) != null;
                                            }
                                        }
                                        // The button text depends on whether a reminder already
                                        // exists, letting the same button cancel or create it.
                                        builder.setPositiveButton(isSet ? R.string.epg_remind_cancel : R.string.epg_remind_me, new ReminderClickListener(activity, item, title, remindTs, epg, offset));
                                    }
                                }
                                builder.showDialog();
                            } catch (Exception e) {
                            }
                        }
                    }
                }
                break;
            }

            case 13: {
                SelectableAdapter adapter = ((SelectableAdapter) target);
                EpisodeViewHolder holder = ((EpisodeViewHolder) data);
                try {
                    EpisodeListener listener = (EpisodeListener) adapter.listener;
                    // Exceptions anywhere in this sequence are caught and dropped. If playback
                    // fails to start, the list selection is left unchanged.
                    int pos = holder.position();
                    ExoPlayerActivity activity = listener.activity;
                    activity.setEpisodeListVisible(false);
                    activity.saveWatchProgress();
                    // Order matters: the list is closed and the progress saved, then the clicked
                    // index is stored through Callback before startPlayback runs.
                    Callback.setPlayPosEpisodes(pos);
                    activity.startPlayback();
                    // The selection is updated only after playback has started for the new
                    // episode.
                    adapter.selectedPos = holder.position();
                    adapter.notifyChanged();
                } catch (Exception e) {
                }
                break;
            }

            case 14: {
                RowAdapter adapter = ((RowAdapter) target);
                RowMovieViewHolder holder = ((RowMovieViewHolder) data);
                RowClickHandler handler = (RowClickHandler) adapter.listener;
                ItemMovies movie = (ItemMovies) adapter.items.get(holder.position());
                // Unlike the media adapter case, the row index is read live from the enclosing
                // row's view holder, so it follows moves of that row.
                handler.listener.openMovie(handler.rowHolder.position(), holder.position());
                break;
            }

            case 15: {
                HomeRowAdapter adapter = ((HomeRowAdapter) target);
                HomeRowViewHolder holder = ((HomeRowViewHolder) data);
                int pos = holder.position();
                // A position of -1 means the holder is no longer bound to an item, so the click is
                // ignored.
                if (pos != -1) {
                    CategoryListener listener = adapter.listener;
                    if (listener != null) {
                        ArrayList items = adapter.items;
                        HomeRowHandler handler = (HomeRowHandler) listener.owner;
                        if (pos >= 0 && pos < items.size()) {
                            // A snapshot copy of the items is taken, so the callback works on the
                            // list as it was when clicked even if the adapter list changes later.
                            ArrayList<HomeRowItem> fullList = new ArrayList<>(items);
                            HomeRowItem item = fullList.get(pos);
                            byte tad = item.type;
                            // The row item type is mapped to a content type for the lock check:
                            // type 3 gives 1, type 2 gives 3, and any other type gives 2.
                            int dType = tad == 3 ? 1 : (tad == 2 ? 3 : 2);
                            String catId = item.channel != null ? item.channel.getCatId() : "";
                            // Items without a channel use an empty category id. RowActionCallback
                            // carries the position, the snapshot and the handler for whatever the
                            // lock helper does next.
                            ContentLockHelper.runIfUnlocked((android.app.Activity) handler.context, dType, catId, item.label, item.value,
                                    new RowActionCallback((byte) 0, pos, fullList, handler));
                        }
                    }
                }
                break;
            }

            case 16: {
                RowAdapter adapter = ((RowAdapter) target);
                RowSeriesViewHolder holder = ((RowSeriesViewHolder) data);
                RowClickHandler handler = (RowClickHandler) adapter.listener;
                ItemSeries series = (ItemSeries) adapter.items.get(holder.position());
                // Series counterpart of the row movie case, calling openSeries with the live row
                // index and the item position.
                handler.listener.openSeries(handler.rowHolder.position(), holder.position());
                break;
            }

            case 17: {
                MovieListAdapter adapter = ((MovieListAdapter) target);
                MovieViewHolder holder = ((MovieViewHolder) data);
                ClickHandler2 listener = adapter.clickHandler;
                ItemMovies movie = (ItemMovies) adapter.movies.get(holder.position());
                // The adapter's click handler receives the position.
                listener.onItemClick(holder.position());
                break;
            }

            case 18: {
                HomeAdapter adapter = (HomeAdapter) target;
                CastViewHolder holder = (CastViewHolder) data;
                MultiTaskAdapter handler = (MultiTaskAdapter) adapter.extra;
                ItemCast cast = (ItemCast) adapter.items.get(holder.position());
                int pos = holder.position();
                DetailsMovieActivity a = (DetailsMovieActivity) handler.primary;
                ArrayList castList = (ArrayList) handler.secondary;
                int state = DetailsMovieActivity.STATE;
                // The name is read from the handler's own cast list at the clicked index, so that
                // list must match the adapter's order.
                Toast.makeText(a, ((ItemCast) castList.get(pos)).getName(), Toast.LENGTH_SHORT).show();
                break;
            }

            case 19: {
                HomeAdapter adapter = (HomeAdapter) target;
                NotificationEntry entry = (NotificationEntry) data;
                NotificationsActivity a = (NotificationsActivity) ((DispatchHolder) adapter.extra).target;
                int state = NotificationsActivity.STATE;
                // The clicked notification entry itself, not an index, is passed to the activity.
                a.onNotificationClicked(entry);
                break;
            }

            case 20: {
                HomeAdapter adapter = (HomeAdapter) target;
                ItemOpenVpnProfile profile = (ItemOpenVpnProfile) data;
                OpenVPNProfileActivity a = (OpenVPNProfileActivity) ((DispatchListener) adapter.extra).target;
                // A profile without config text, or with an empty username or password, only shows
                // an error toast. Each check ends the case early with break.
                if (profile.getConfig().isEmpty()) {
                    Toasty.makeText(a, true, a.getString(R.string.err_vpn_config_missing), 0);
                    break;
                }
                String un = profile.getUsername();
                String pw = profile.getPassword();
                if (TextUtils.isEmpty(un) || TextUtils.isEmpty(pw)) {
                    Toasty.makeText(a, true, a.getString(R.string.err_vpn_profile_incomplete), 0);
                    break;
                }
                // Only complete profiles reach VolumeUtils.l, along with the config text and both
                // credentials.
                VolumeUtils.l(a, profile.getConfig(), un, pw);
                break;
            }

            case 21: {
                ChannelAdapter adapter = (ChannelAdapter) target;
                ChannelViewHolder holder = (ChannelViewHolder) data;
                ActionDispatcher2 dispatcher = adapter.listener;
                ItemChannel channel = (ItemChannel) adapter.channels.get(holder.position());
                int pos = holder.position();
                RadioActivity a = (RadioActivity) dispatcher.target;
                // The play position is stored first; then the shared radio list is cleared and
                // replaced with the activity's list before playRadio is called.
                Callback.setPlayPos(pos);
                if (!Callback.getArrayListRadio().isEmpty()) Callback.getArrayListRadio().clear();
                Callback.setArrayListRadio(a.radioList);
                a.playRadio();
                break;
            }

            case 22: {
                RadioButtonAdapter adapter = (RadioButtonAdapter) target;
                RadioButtonViewHolder holder = (RadioButtonViewHolder) data;
                ItemRadioButton item = (ItemRadioButton) adapter.items.get(holder.position());
                // Selection is kept by item id, not position, so it does not depend on the item's
                // index in the list.
                adapter.selectedId = item.getId();
                adapter.notifyChanged();
                break;
            }

            case 23: {
                SelectableAdapter adapter = ((SelectableAdapter) target);
                SeasonViewHolder holder = ((SeasonViewHolder) data);
                ArrayList list = (ArrayList) adapter.items;
                int p = holder.position();
                // The index must be bound and inside the adapter list; out-of-range clicks do
                // nothing.
                if (p != -1 && p < list.size()) {
                    SeasonListener listener = (SeasonListener) adapter.listener;
                    ItemSeasons season = (ItemSeasons) list.get(p);
                    DetailsSeriesActivity activity = listener.activity;
                    int state = DetailsSeriesActivity.STATE;
                    // The season number is read from the activity's seasonsList at the same index,
                    // then loadEpisodes runs for it before the row is highlighted.
                    activity.seasonNumber = ((ItemSeasons) activity.seasonsList.get(p)).getSeasonNumber();
                    activity.loadEpisodes();
                    adapter.selectedPos = p;
                    adapter.notifyChanged();
                }
                break;
            }

            case 24: {
                HomeAdapter adapter = (HomeAdapter) target;
                LoginViewHolder holder = (LoginViewHolder) data;
                SettingItemClickListener handler = (SettingItemClickListener) adapter.extra;
                ItemSelect select = (ItemSelect) adapter.items.get(holder.position());
                int pos = holder.position();
                SelectPlayerActivity a = (SelectPlayerActivity) handler.owner;
                ArrayList selectList = (ArrayList) handler.items;
                int state = SelectPlayerActivity.DEFAULT_INDEX;
                // The clicked title is compared with localised strings to choose the next screen,
                // so a title that matches none of them falls through to the custom pages loop.
                String title = ((ItemSelect) selectList.get(pos)).getTitle();
                if (title != null) {
                    if (title.equals(a.getString(R.string.login_with_xtream_codes))) {
                        Intent intent = new Intent(a, SignInActivity.class);
                        // Most choices start their screen with FLAG_ACTIVITY_CLEAR_TOP and then
                        // finish the selection screen, so Back does not return to it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("from", "xtream");
                        a.startActivity(intent);
                        a.finish();
                    } else if (title.equals(a.getString(R.string._1_stream))) {
                        Intent intent = new Intent(a, SignInActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("from", "stream");
                        a.startActivity(intent);
                        a.finish();
                    } else if (title.equals(a.getString(R.string.m3u_playlist))) {
                        Intent intent = new Intent(a, AddPlaylistActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("from", "");
                        a.startActivity(intent);
                        a.finish();
                    } else if (title.equals(a.getString(R.string.login_with_device_id))) {
                        Intent intent = new Intent(a, SignInDeviceActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("from", "");
                        a.startActivity(intent);
                        a.finish();
                    } else if (title.equals(a.getString(R.string.play_single_stream))) {
                        Intent intent = new Intent(a, AddSingleURLActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("from", "");
                        a.startActivity(intent);
                        a.finish();
                    } else if (title.equals(a.getString(R.string.list_users))) {
                        Intent intent = new Intent(a, UsersListActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("from", "");
                        a.startActivity(intent);
                        a.finish();
                    } else if (title.equals(a.getString(R.string._downloads))) {
                        // Downloads is the only built-in choice that keeps the selection screen
                        // open and sets no flags.
                        a.startActivity(new Intent(a, DownloadActivity.class));
                    } else if (title.equals(a.getString(R.string._local_storage))) {
                        new DispatchHolder(a);
                        // login_type is written as "videos" before the local storage screen opens;
                        // apply() saves it asynchronously.
                        SharedPreferences.Editor editor = a.getSharedPreferences("APPLICATION_ID_sp_lantevik", Context.MODE_PRIVATE).edit();
                        a.getApplicationContext();
                        editor.putString("login_type", "videos");
                        editor.apply();
                        Intent intent = new Intent(a, LocalStorageActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("from", "");
                        a.startActivity(intent);
                        a.finish();
                    } else if (title.equals(a.getString(R.string.login_with_activation_code))) {
                        Intent intent = new Intent(a, SignInCodeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("from", "");
                        a.startActivity(intent);
                        a.finish();
                    } else if (title.equals(a.getString(R.string.customer_my_account))) {
                        // The customer account choice goes to the dashboard when a customer is
                        // already logged in, otherwise to the login screen.
                        Intent intent = a.prefs.isCustomerLogged() ?
                                new Intent(a, CustomerDashboardActivity.class) :
                                new Intent(a, CustomerLoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        a.startActivity(intent);
                        a.finish();
                    } else {
                        // Otherwise the title is looked up among the activity's configured pages,
                        // and only the first page with an equal title is opened.
                        if (a.pages != null && !a.pages.isEmpty()) {
                            for (int i = 0; i < a.pages.size(); i++) {
                                ItemSelectPage item = (ItemSelectPage) a.pages.get(i);
                                if (title.equals(item.getTitle())) {
                                    // Internal pages open in WebActivity with their base address
                                    // and title. Any other type is sent to an external browsable
                                    // ACTION_VIEW handler.
                                    if ("internal".equals(item.getType())) {
                                        Intent intent = new Intent(a, WebActivity.class);
                                        intent.putExtra("web_url", item.getBase());
                                        intent.putExtra("page_title", item.getTitle());
                                        a.startActivity(intent);
                                    } else {
                                        try {
                                            Uri uri = Uri.parse(item.getBase());
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            // resolveActivity checks for a handler first, so a
                                            // missing browser gives a toast instead of an
                                            // ActivityNotFoundException. A parse or start failure
                                            // shows an invalid-URL toast.
                                            if (intent.resolveActivity(a.getPackageManager()) != null) {
                                                a.startActivity(intent);
                                            } else {
                                                Toasty.makeText(a, "No browser found to open this link", Toast.LENGTH_SHORT);
                                            }
                                        } catch (Exception e) {
                                            Toasty.makeText(a, "Invalid URL", Toast.LENGTH_SHORT);
                                        }
                                    }
                                    // This break only leaves the pages loop; the case itself ends
                                    // with the break after the if chain.
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            }

            case 25: {
                SeriesAdapter adapter = (SeriesAdapter) target;
                SeriesViewHolder holder = (SeriesViewHolder) data;
                SeriesItemListener listener = adapter.itemListener;
                ItemSeries s = (ItemSeries) adapter.items.get(holder.position());
                // The adapter's item listener receives the clicked position.
                listener.onItemClick(holder.position());
                break;
            }

            case 26: {
                SelectableAdapter adapter = (SelectableAdapter) target;
                DnsViewHolder holder = (DnsViewHolder) data;
                WrappedCallback relay = (WrappedCallback) adapter.extraListener;
                ItemDns dns = (ItemDns) ((ArrayList) adapter.items).get(holder.position());
                int p = holder.position();
                SignInActivity a = (SignInActivity) relay.captured;
                int state = SignInActivity.defaultIndex;
                // Position 0 is the entry that shows the manual URL field. When that field was
                // hidden, its text is cleared as it appears; any other position hides it.
                if (a.urlLayout.getVisibility() == View.GONE && p == 0) a.urlInput.setText("");
                a.urlLayout.setVisibility(p == 0 ? View.VISIBLE : View.GONE);
                // Selection highlighting is switched on and set to the clicked index, then the DNS
                // list is refreshed.
                a.dnsAdapter.selectionEnabled = Boolean.TRUE;
                a.dnsAdapter.selectedPosition = p;
                a.dnsAdapter.notifyChanged();
                break;
            }

            case 27: {
                SelectableAdapter adapter = (SelectableAdapter) target;
                CatchUpSeasonViewHolder holder = (CatchUpSeasonViewHolder) data;
                ArrayList list = (ArrayList) adapter.items;
                String season_number = ((ItemSeasons) list.get(holder.position())).getSeasonNumber();
                // Season "0" is ignored. equals throws when a season number is null.
                if (!season_number.equals("0")) {
                    DispatchListener listener = (DispatchListener) adapter.listener;
                    ItemSeasons s = ((ItemSeasons) list.get(holder.position()));
                    int pos = holder.position();
                    CatchUpEpgActivity a = (CatchUpEpgActivity) listener.target;
                    int state = CatchUpEpgActivity.STATE;
                    // The season is read from the activity's seasonList at the same index and
                    // given to an AdManager of kind 0, which is then run.
                    ItemSeasons season = (ItemSeasons) a.seasonList.get(pos);
                    new AdManager(a, season, (byte) 0).execute();
                    // The highlight moves only for seasons that passed the "0" check.
                    adapter.selectedPos = holder.position();
                    adapter.notifyChanged();
                }
                break;
            }

            case 28: {
                showWallpaperDialog(view);
                break;
            }

            default: {
                AddCustomerAccountActivity a = ((AddCustomerAccountActivity) target);
                ImageView v = ((ImageView) data);
                int state = AddCustomerAccountActivity.DEFAULT_FLAG;
                // Each click flips the flag, and the icon and the text masking follow it: visible
                // shows plain text, hidden masks the password.
                a.isPasswordVisible = !a.isPasswordVisible;
                v.setImageResource(a.isPasswordVisible ? R.drawable.ic_login_visibility : R.drawable.ic_login_visibility_off);
                a.etPassword.setTransformationMethod(a.isPasswordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                break;
            }
        }
    }

    /**
     * The adapter becomes target and the holder becomes data; the Serializable argument is not
     * stored.
     */
    public ClickDispatcher(ContentController adapter, Serializable s, ViewHolderBase holder, byte id) {
        this.kind = id;
        this.target = adapter;
        this.data = holder;
    }

    /**
     * The general constructor used by the branches whose target is an activity or listener rather
     * than a ContentController.
     */
    public ClickDispatcher(Object listener, Object holder, byte id) {
        this.kind = id;
        this.target = listener;
        this.data = holder;
    }
}
