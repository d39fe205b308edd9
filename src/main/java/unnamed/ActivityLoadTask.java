/*
 * Runs one of several load jobs, or a cache wipe, for the activity given as owner, with taskType
 * choosing the branch in all three hook methods. onPreExecute prepares that activity's screen,
 * doInBackground fills the activity's own public list fields (or deletes its cache directories)
 * and returns "1", or "0" when an exception was swallowed, and onPostExecute builds adapters from
 * those lists. The methods keep no state of their own and talk only through the owner's fields.
 * onPostExecute never reads the returned string and decides from the list contents alone.
 */
package unnamed;

import android.content.UriPermission;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

import lantevik.streambox.activity.CatchUpActivity;
import lantevik.streambox.activity.CatchUpEpgActivity;
import lantevik.streambox.activity.CatchUpLiveActivity;
import lantevik.streambox.activity.CategoriesActivity;
import lantevik.streambox.activity.DownloadActivity;
import lantevik.streambox.activity.LocalStorageActivity;
import lantevik.streambox.activity.SettingClearDataActivity;
import lantevik.streambox.activity.SingleStreamActivity;
import lantevik.streambox.activity.UsersListActivity;
import lantevik.streambox.item.ItemEpgFull;
import lantevik.streambox.item.ItemSeasons;
import lantevik.streambox.item.ItemVideo;
import lantevik.streambox.item.ItemVideoDownload;

import org.json.JSONObject;

public final class ActivityLoadTask extends BackgroundTask2 {
    /**
     * Values 0 to 7 name specific activities, and any other value falls to the UsersListActivity
     * branch, which only doInBackground and onPostExecute handle.
     */
    public final byte taskType;
    /**
     * Each branch casts this to the subclass its taskType expects, so a mismatch throws
     * ClassCastException; only case 7 and the default branch of doInBackground catch it, because
     * their cast sits inside the try.
     */
    public final BaseActivity owner;

    public ActivityLoadTask(BaseActivity owner, byte taskType) {
        super((byte) 0);
        this.taskType = taskType;
        this.owner = owner;
    }

    @Override
    public final Object doInBackground() {
        // Each branch starts from "0" and sets "1" only after its last step, so an exception
        // anywhere in the try leaves "0", while the list being filled may already hold part of the
        // data.
        return switch (taskType) {
            case 0 -> {
                CatchUpActivity act = (CatchUpActivity) owner;
                String result = "0";
                try {
                    // The list is cleared first so that running the task again replaces the
                    // categories instead of appending a second copy.
                    if (!act.programs.isEmpty()) {
                        act.programs.clear();
                    }
                    // The filter ids stored under the key "hidden_live" are read from a fresh
                    // LocalDatabase and handed to the category loader.
                    act.programs.addAll(act.channelLoader.loadCatchUpCategories(new LocalDatabase(act).loadFilterIds("hidden_live")));
                    // The order is flipped only when the loader reports reverse order; the empty
                    // check just skips a reverse that would do nothing.
                    if (!act.programs.isEmpty() && act.channelLoader.isReverseOrder()) {
                        Collections.reverse(act.programs);
                    }
                    result = "1";
                } catch (Exception ignored) {
                }
                yield result;
            }
            case 1 -> {
                CatchUpEpgActivity act = (CatchUpEpgActivity) owner;
                String result = "0";
                try {
                    SimpleDateFormat monthFormat = new SimpleDateFormat("MMM dd", Locale.getDefault());
                    SimpleDateFormat fullFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    HashSet<String> uniqueMonths = new HashSet<>();
                    // Builds one tab per distinct "MMM dd" label, in epgList order. Each start
                    // time is shifted by timeOffset and parsed with act.dateFormat, and only the
                    // first entry of a label adds an ItemSeasons holding the label and its
                    // yyyy-MM-dd date. For example, two entries whose shifted starts fall on the
                    // same day give one tab, and a later entry on the next day adds a second.
                    // dateTabs is not cleared here, so tabs from an earlier run stay.
                    for (int i = 0; i < act.epgList.size(); i++) {
                        Date date = act.dateFormat.parse(DialogHelper.offsetDateTime(((ItemEpgFull) act.epgList.get(i)).getStart(), act.timeOffset));
                        // A start that cannot be parsed throws ParseException, which ends the
                        // whole loop with "0" and keeps the tabs built up to that point.
                        if (date != null) {
                            String month = monthFormat.format(date);
                            String fullDate = fullFormat.format(date);
                            if (!uniqueMonths.contains(month)) {
                                uniqueMonths.add(month);
                                act.dateTabs.add(new ItemSeasons(month, fullDate));
                            }
                        }
                    }
                    result = "1";
                } catch (Exception ignored) {
                }
                yield result;
            }
            case 2 -> {
                CatchUpLiveActivity act = (CatchUpLiveActivity) owner;
                String result = "0";
                try {
                    if (!act.items.isEmpty()) {
                        act.items.clear();
                    }
                    // Same clear, load and optional reverse as case 0, but for the channels of
                    // act.categoryId.
                    act.items.addAll(act.dataLoader.loadCatchUpLive(act.categoryId));
                    if (!act.items.isEmpty() && act.dataLoader.isReverseOrder()) {
                        Collections.reverse(act.items);
                    }
                    result = "1";
                } catch (Exception ignored) {
                }
                yield result;
            }
            case 3 -> {
                CategoriesActivity act = (CategoriesActivity) owner;
                String result = "0";
                try {
                    // Unlike cases 0 and 2, categories is not cleared first, so the loaded
                    // categories are appended to whatever the list already holds.
                    act.categories.addAll(act.dataLoader.loadCategories("json_live_cat", "", act.apiHelper.loadFilterIds("hidden_live")));
                    if (!act.categories.isEmpty() && act.dataLoader.isReverseOrder()) {
                        Collections.reverse(act.categories);
                    }
                    result = "1";
                } catch (Exception ignored) {
                }
                yield result;
            }
            case 4 -> {
                DownloadActivity act = (DownloadActivity) owner;
                String result = "0";
                try {
                    // Movie records come before episode records, and that order matters because
                    // the first matching record wins for each file below.
                    ArrayList<ItemVideoDownload> allInfo = new ArrayList<>();
                    allInfo.addAll(act.dbHelper.getDownloads("download_movie"));
                    allInfo.addAll(act.dbHelper.getDownloads("download_episode"));

                    // getExternalFilesDir returns null when shared storage is unavailable; the
                    // app's internal files directory is then used instead.
                    File path = act.getExternalFilesDir(null);
                    if (path == null) {
                        path = act.getFilesDir();
                    }
                    // listFiles returns null when "temp" is missing or not a directory. The list
                    // then stays empty, but the result is still "1".
                    File[] fileList = new File(path, "temp").listFiles();
                    if (fileList != null) {
                        for (File files : fileList) {
                            // A file matches the first record whose temp name occurs anywhere in
                            // its name. For example, a file "x42.mp4" matches a record with temp
                            // name "x42", which gets the file's absolute path as its video URL and
                            // is added. The break stops at that record, so each file yields at
                            // most one entry, and records with no file are never shown.
                            for (int i = 0; i < allInfo.size(); i++) {
                                File fileName = new File(files.getAbsolutePath());
                                if (fileName.getName().contains(allInfo.get(i).getTempName())) {
                                    ItemVideoDownload itemDownload = allInfo.get(i);
                                    itemDownload.setVideoURL(files.getAbsolutePath());
                                    act.downloads.add(itemDownload);
                                    break;
                                }
                            }
                        }
                    }
                    result = "1";
                } catch (Exception ignored) {
                }
                yield result;
            }
            case 5 -> {
                int zeroValue = LocalStorageActivity.zeroValue;
                // Persisted picks from the saved history are listed only on Android 13 (TIRAMISU)
                // and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    LocalStorageActivity act = (LocalStorageActivity) owner;
                    ArrayList<ItemVideo> owned = act.videos;
                    ArrayList<ItemVideo> scoped;
                    // Keeps only the saved videos whose read permission is still granted
                    collect:
                    {
                        // Locking on FeatureFlags.class keeps this history read, filter and
                        // rewrite from interleaving with other code that holds the same lock.
                        synchronized (FeatureFlags.class) {
                            scoped = new ArrayList<>();
                            HashSet<String> allowedUris = new HashSet<>();
                            try {
                                for (UriPermission p : act.getContentResolver().getPersistedUriPermissions()) {
                                    if (p.isReadPermission() && p.getUri() != null) {
                                        allowedUris.add(p.getUri().toString());
                                    }
                                }
                            } catch (Exception e) {
                                // If the persisted permissions cannot be read, the block is left
                                // with scoped still empty and the stored history left unchanged.
                                break collect;
                            }
                            ArrayList<JSONObject> entries = FeatureFlags.loadHistory(act);
                            ArrayList<JSONObject> kept = new ArrayList<>();
                            for (JSONObject entry : entries) {
                                String uri = entry.optString("u", "");
                                // Entries with no "u" value, or whose URI no longer has a
                                // persisted read grant, are dropped from both the list and the
                                // history.
                                if (uri.isEmpty() || !allowedUris.contains(uri)) continue;
                                kept.add(entry);
                                String title = entry.optString("t", "");
                                // An entry with an empty "t" title is shown as "video".
                                scoped.add(new ItemVideo(title.isEmpty() ? "video" : title, uri));
                            }
                            // The history is rewritten only when at least one entry was dropped,
                            // which avoids a write on every load.
                            if (kept.size() != entries.size()) {
                                FeatureFlags.saveHistory(act, kept);
                            }
                        }
                    }
                    // These history items go in before the MediaStore rows below, so they appear
                    // first in videos.
                    owned.addAll(scoped);
                }
                String result = "0";
                try {
                    // The query asks for rows sorted by "date_added DESC", so the newest videos
                    // are listed first.
                    Uri collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    String[] projection = new String[]{
                            "",
                            "title",
                            "_data"
                    };
                    Cursor cursor = ((LocalStorageActivity) owner).getContentResolver().query(
                            collection,
                            projection,
                            null,
                            null,
                            "date_added DESC"
                    );

                    if (cursor != null) {
                        // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                        // absent; that exception is caught below and the result becomes "0".
                        while (cursor.moveToNext()) {
                            String name = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                            String data = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                            ((LocalStorageActivity) owner).videos.add(new ItemVideo(
                                    name,
                                    data
                            ));
                        }
                        cursor.close();
                    }
                    result = "1";
                } catch (Exception ignored) {
                }
                yield result;
            }
            case 6 -> {
                SettingClearDataActivity act = (SettingClearDataActivity) owner;
                String result = "0";
                try {
                    // Each directory has its contents deleted and then the directory itself. Every
                    // step has its own try, so a failure on the internal cache does not stop the
                    // external one, and the boolean result of delete is ignored.
                    File internal = act.getCacheDir();
                    if (internal != null) {
                        try {
                            if (internal.isDirectory()) {
                                DialogHelper.deleteRecursively(internal);
                            }
                        } catch (Exception ignored) {
                        }
                        try {
                            //noinspection ResultOfMethodCallIgnored
                            internal.delete();
                        } catch (Exception ignored) {
                        }
                    }

                    // getExternalCacheDir can return null when external storage is not mounted,
                    // and that side is then skipped.
                    File external = act.getExternalCacheDir();
                    if (external != null) {
                        try {
                            if (external.isDirectory()) {
                                DialogHelper.deleteRecursively(external);
                            }
                        } catch (Exception ignored) {
                        }
                        try {
                            //noinspection ResultOfMethodCallIgnored
                            external.delete();
                        } catch (Exception ignored) {
                        }
                    }
                    // "1" is set even when some files could not be deleted, because every failure
                    // above is swallowed.
                    result = "1";
                } catch (Exception ignored) {
                }
                yield result;
            }
            case 7 -> {
                String result = "0";
                try {
                    SingleStreamActivity act = (SingleStreamActivity) owner;
                    // The single URLs are appended without clearing, as the users are in the
                    // default branch.
                    act.items.addAll(act.database.getSingleUrls());
                    result = "1";
                } catch (Exception ignored) {
                }
                yield result;
            }
            default -> {
                String result = "0";
                try {
                    UsersListActivity act = (UsersListActivity) owner;
                    act.users.addAll(act.dbHelper.getUsers());
                    result = "1";
                } catch (Exception ignored) {
                }
                yield result;
            }
        };
    }

    @Override
    public final void onPostExecute(Object result) {
        // Every branch except 6 returns without touching views while the activity is finishing.
        // Because the result string is ignored, a failed load shows the same empty state as a list
        // that really is empty.
        switch (taskType) {
            case 0 -> {
                CatchUpActivity act = (CatchUpActivity) owner;
                if (!act.isFinishing()) {
                    act.progressDialog.dismiss();
                    if (!act.programs.isEmpty()) {
                        // The adapter is kept in act.programAdapter, and the same instance goes to
                        // both the RecyclerView and ExitHelper.setupSearch, so search works on the
                        // list being shown. updateEmptyState runs in both branches, after the
                        // adapter is set when there is data.
                        act.programAdapter = new CategoryFilterAdapter(false, act.programs, new CatchUpClickListener(act));
                        act.recyclerView.setAdapter(act.programAdapter);
                        EditText editText = act.findViewById(R.id.edt_search);
                        if (editText != null) {
                            editText.setHint(R.string.search_categories);
                        }
                        ExitHelper.setupSearch(editText, act.recyclerView, act.programAdapter, act, "Live");
                        act.updateEmptyState();
                    } else {
                        act.updateEmptyState();
                    }
                }
            }
            case 1 -> {
                CatchUpEpgActivity act = (CatchUpEpgActivity) owner;
                if (!act.isFinishing()) {
                    act.progressDialog.dismiss();
                    // With no date tabs, updateEmptyState is called with false and no tab strip is
                    // built.
                    if (act.dateTabs.isEmpty()) {
                        act.updateEmptyState(false);
                    } else {
                        RecyclerView rvTab = act.findViewById(R.id.rv_tab);
                        // The tabs are laid out as a horizontal strip with nested scrolling turned
                        // off.
                        rvTab.setLayoutManager(new LinearLayoutManager(act, LinearLayoutManager.HORIZONTAL, false));
                        rvTab.setNestedScrollingEnabled(false);
                        EpgTabAdapter adapter = new EpgTabAdapter(act, act.dateTabs, new EpgSeasonListener(act));
                        rvTab.setAdapter(adapter);
                        // The tab that StringUtils.itemFromEnd(1, ...) picks from dateTabs is
                        // handed to a new AdManager of type 0, which is started here.
                        ItemSeasons sa = (ItemSeasons) StringUtils.itemFromEnd(1, act.dateTabs);
                        AdManager adManager = new AdManager(act, sa, (byte) 0);
                        adManager.execute();
                        // On devices that DeviceUtils.isTvBox reports as TV boxes, focus moves to
                        // the tab strip at once.
                        if (DeviceUtils.isTvBox(act)) {
                            rvTab.requestFocus();
                        }
                    }
                }
            }
            case 2 -> {
                CatchUpLiveActivity act = (CatchUpLiveActivity) owner;
                if (!act.isFinishing()) {
                    act.progressDialog.dismiss();
                    if (act.items.isEmpty()) {
                        act.updateEmptyState();
                    } else {
                        act.dataRequest = new ChannelAdapter2(act.items, new CatchUpLiveListener(act));
                        act.recyclerView.setAdapter(act.dataRequest);
                        EditText editText = act.findViewById(R.id.edt_search);
                        if (editText != null) {
                            // The filter field is shown, with its hint and listeners, only when
                            // StreamUtils.isSearchEnabled allows "list_filter"; otherwise it is
                            // hidden.
                            if (StreamUtils.isSearchEnabled(act, "list_filter")) {
                                editText.setVisibility(View.VISIBLE);
                                editText.setHint(R.string.p2_filter_channels);
                                editText.setOnEditorActionListener(new EditorDoneListener((byte) 0));
                                editText.addTextChangedListener(new FilterTextWatcher(act, (byte) 0));
                            } else {
                                editText.setVisibility(View.GONE);
                            }
                        }
                        act.updateEmptyState();
                    }
                }
            }
            case 3 -> {
                CategoriesActivity act = (CategoriesActivity) owner;
                if (!act.isFinishing()) {
                    act.progressDialog.dismiss();
                    if (!act.categories.isEmpty()) {
                        act.request = new CategoryFilterAdapter(true, act.categories, new CategoryClickListener(act));
                        act.recyclerView.setAdapter(act.request);
                        EditText editText = act.findViewById(R.id.edt_search);
                        if (editText != null) {
                            editText.setHint(R.string.search_categories);
                        }
                        ExitHelper.setupSearch(editText, act.recyclerView, act.request, act, "Live");
                        act.updateEmptyState();
                    } else {
                        act.updateEmptyState();
                    }
                }
            }
            case 4 -> {
                DownloadActivity act = (DownloadActivity) owner;
                if (!act.isFinishing()) {
                    act.progressDialog.dismiss();
                    if (!act.downloads.isEmpty()) {
                        DownloadAdapter adapter = new DownloadAdapter(act, act.downloads, new TaggedHolder(act, (byte) 12));
                        act.recyclerView.setAdapter(adapter);
                        if (DeviceUtils.isTvBox(act)) {
                            act.recyclerView.requestFocus();
                        }
                        act.updateEmptyState();
                    } else {
                        act.updateEmptyState();
                    }
                }
            }
            case 5 -> {
                LocalStorageActivity act = (LocalStorageActivity) owner;
                if (!act.isFinishing()) {
                    act.progressDialog.dismiss();
                    // setupAdapter gets the list in either state, empty or filled; no separate
                    // empty branch is taken here.
                    act.setupAdapter();
                }
            }
            case 6 -> {
                SettingClearDataActivity act = (SettingClearDataActivity) owner;
                // This branch has no isFinishing check. It clears cacheSizeText before loadItems
                // rebuilds the settings list, and the success toast appears whatever
                // doInBackground returned.
                act.progressDialog.dismiss();
                act.cacheSizeText = "";
                act.loadItems();
                Toasty.makeText(act, act.getResources().getString(R.string.clear_cache) + " Success", 1);
            }
            case 7 -> {
                SingleStreamActivity act = (SingleStreamActivity) owner;
                if (!act.isFinishing()) {
                    // Case 7 and the default branch show no progress dialog in onPreExecute, so
                    // they have none to dismiss here.
                    if (!act.items.isEmpty()) {
                        ChannelAdapter2 adapter = new ChannelAdapter2(act, act.items, new WrappedCallback(act, (byte) 2));
                        act.recyclerView.setAdapter(adapter);
                        if (DeviceUtils.isTvBox(act)) {
                            act.recyclerView.requestFocus();
                        }
                        act.updateEmptyState();
                    } else {
                        act.updateEmptyState();
                    }
                }
            }
            default -> {
                UsersListActivity act = (UsersListActivity) owner;
                if (!act.isFinishing()) {
                    // Only this branch checks its list for null before reading it.
                    if (act.users != null && !act.users.isEmpty()) {
                        ChannelAdapter3 adapter = new ChannelAdapter3(act, act.users, new WrappedCallback(act, (byte) 11));
                        act.recyclerView.setAdapter(adapter);
                        act.updateEmptyState();
                    } else {
                        act.updateEmptyState();
                    }
                }
            }
        }
    }

    @Override
    public final void onPreExecute() {
        // Cases 0, 2, 3 and 6 show the dialog unconditionally, and case 1 shows it only while the
        // activity is not finishing. Case 7 and any other value do nothing here.
        switch (taskType) {
            case 0 -> ((CatchUpActivity) owner).progressDialog.show();
            case 1 -> {
                CatchUpEpgActivity act = (CatchUpEpgActivity) owner;
                if (!act.isFinishing()) {
                    act.progressDialog.show();
                }
            }
            case 2 -> ((CatchUpLiveActivity) owner).progressDialog.show();
            case 3 -> ((CategoriesActivity) owner).progressDialog.show();
            case 4 -> {
                DownloadActivity act = (DownloadActivity) owner;
                // This is the only place downloads is reset; doInBackground only appends, so
                // skipping this would list files twice on a reload.
                act.downloads.clear();
                act.emptyView.setVisibility(View.GONE);
                act.recyclerView.setVisibility(View.GONE);
                act.progressDialog.show();
            }
            case 5 -> {
                LocalStorageActivity act = (LocalStorageActivity) owner;
                // The list is hidden while videos load, so the old rows are not shown while new
                // ones are appended.
                act.recyclerView.setVisibility(View.GONE);
                act.progressDialog.show();
            }
            case 6 -> ((SettingClearDataActivity) owner).progressDialog.show();
        }
    }
}
