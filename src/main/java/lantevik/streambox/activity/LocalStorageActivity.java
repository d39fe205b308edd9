/*
 * Shows local videos in a two-column grid, or a placeholder when there are none, and plays a given
 * content URI. onCreate prepares the window, views, listeners and, on non-TV devices only, ad
 * loading, then starts a task only if checkStoragePermission allows it. openLocalVideo finds the
 * URI's display name and tries to keep read access to it. If that works, it rewrites the stored
 * history with this URI first and updates the shared videos list. It then always starts
 * ExoPlayerActivity. setupAdapter builds the adapter lazily, and updateEmptyState switches between
 * the grid and the placeholder.
 */
package lantevik.streambox.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.util.ArrayList;

import lantevik.streambox.callback.Callback;
import lantevik.streambox.item.ItemVideo;

import org.json.JSONObject;

import unnamed.BaseActivity;
import unnamed.ActivityCallback;
import unnamed.ActivityHelper;
import unnamed.ActivityLoadTask;
import unnamed.AdRequestBuilder;
import unnamed.CatalogStore;
import unnamed.ChannelAdapter2;
import unnamed.ConfigUpdateListener;
import unnamed.DialogHelper;
import unnamed.DispatchTask;
import unnamed.EditorActionHandler;
import unnamed.FeatureFlags;
import unnamed.FilterTextWatcher;
import unnamed.InterstitialAdLoader;
import unnamed.InterstitialLoadListener;
import unnamed.ListItemAnimator;
import unnamed.LocalStorageCallback;
import unnamed.LocalStorageClickListener;
import unnamed.LogUtils;
import unnamed.MultiRoleHandler;
import unnamed.ResourceCompat;
import unnamed.ResultLauncher;
import unnamed.RewardAdLoader;
import unnamed.ServiceHolder;
import unnamed.StreamUtils;
import unnamed.StringAppender;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.VersionRules;
import unnamed.ViewInsetsCompat;

public class LocalStorageActivity extends BaseActivity {

    /**
     * Holds ItemVideo elements, as the cast in openLocalVideo shows. The same list object is given
     * to the adapter, so it is changed in place and then refreshed rather than replaced.
     */
    public ArrayList videos;
    /**
     * Stays null until setupAdapter runs with a non-empty list. openLocalVideo uses null to decide
     * whether to build the adapter or only refresh it.
     */
    public ChannelAdapter2 adapter;
    public FrameLayout emptyContainer;
    public RecyclerView recyclerView;

    // ── ActivityResultLaunchers ───────────────────────────────────────────────
    public final ResultLauncher permissionLauncher =
            registerForResult(new LocalStorageCallback(this, (byte) 0), new ThemeApplier((byte) 2));

    /**
     * The launchers are field initializers, so they are registered when the object is constructed,
     * before onCreate runs.
     */
    public final ResultLauncher pickerLauncher =
            registerForResult(new LocalStorageCallback(this, (byte) 1), new ThemeApplier((byte) 0));

    public final ResultLauncher settingsLauncher =
            registerForResult(new MultiRoleHandler(this, (byte) 24), new ThemeApplier((byte) 3));

    public static final int zeroValue = 0;
    public ProgressDialog progressDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_themes_local_storage;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);

        LogUtils listener = new LogUtils((byte) 26);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), listener);

        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);

        int wallpaperRes = ThemeUtils.getBackgroundResource(this);
        findViewById(R.id.theme_bg).setBackgroundResource(wallpaperRes);

        progressDialog = new ProgressDialog(LocalStorageActivity.this);
        videos = new ArrayList<>();

        findViewById(R.id.iv_picker_video).setOnClickListener(new LocalStorageClickListener(this, (byte) 0));
        findViewById(R.id.iv_exit).setOnClickListener(new LocalStorageClickListener(this, (byte) 1));

        emptyContainer = findViewById(R.id.fl_empty);
        recyclerView   = findViewById(R.id.rv);
        GridLayoutManager glm = new GridLayoutManager(this, 2);
        glm.setSpanCount(2);
        recyclerView.setLayoutManager(glm);
        recyclerView.setItemAnimator(new ListItemAnimator());

        ActivityCallback onBack = new ActivityCallback(this, (byte) 12);
        // The callback is tied to this activity's lifecycle, so the dispatcher drops it when the
        // activity is destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, onBack);

        // Runs the task on the main thread 600 ms after onCreate, once the first layout has had
        // time to happen.
        new Handler(Looper.getMainLooper())
                .postDelayed(new DispatchTask(this, (byte) 20), 600);

        if (!DeviceUtils.isTvBox(this)) {
            new CatalogStore(this).load();

            // One reward ad load covers all five flags: it starts if any of them is set.
            if (Callback.getRewardAdMovie() || Callback.getRewardAdEpisodes() ||
                    Callback.getRewardAdLive() || Callback.getRewardAdSingle() ||
                    Callback.getRewardAdLocal()) {
                ServiceHolder holder = new ServiceHolder(new AdRequestBuilder((byte) 0));
                RewardAdLoader.load(getApplicationContext(),
                        Callback.getAdmobRewardAdID(),
                        holder,
                        new ConfigUpdateListener());
            }

            if (Boolean.TRUE.equals(Callback.getIsInterAd())) {
                // The interstitial request carries an extras bundle with key npa set to "1". The
                // reward request above has no extras.
                Bundle extras = StringAppender.bundleOf("npa", "1");
                AdRequestBuilder builder = (AdRequestBuilder) new AdRequestBuilder((byte) 0).addExtras(extras);
                ServiceHolder holder = new ServiceHolder(builder);
                InterstitialAdLoader.load(getApplicationContext(),
                        Callback.getAdmobInterstitialAdID(),
                        holder,
                        new InterstitialLoadListener());
            }
        }

        VersionRules.check(this);

        // Only load when storage permission is already granted
        if (checkStoragePermission()) {
            new ActivityLoadTask(this, (byte) 5).execute();
        }
    }

    /**
     * On API 33 and later it returns true without checking anything. On API 29 to 32 it checks
     * READ_EXTERNAL_STORAGE, and below 29 it checks WRITE_EXTERNAL_STORAGE. If the permission is
     * missing, it launches the request and returns false, so the caller skips its load for now.
     */
    public final Boolean checkStoragePermission() {
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            return true;
        } else {
            String permission = (sdkVersion >= Build.VERSION_CODES.Q)
                    ? "android.permission.READ_EXTERNAL_STORAGE"
                    : "android.permission.WRITE_EXTERNAL_STORAGE";
            if (ResourceCompat.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(permission);
                return false;
            }
            return true;
        }
    }

    public final void openLocalVideo(Uri uri) {
        // ── 1. Resolve human-readable display name ───────────────────────
        String name = "video";
        // The name stays "video" if the query throws, returns no row, lacks the column, or gives a
        // blank value. Other names are trimmed.
        try (Cursor cursor = getContentResolver()
                .query(uri, new String[]{"_display_name"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int col = cursor.getColumnIndex("_display_name");
                if (col >= 0) {
                    String raw = cursor.getString(col);
                    if (raw != null && !raw.trim().isEmpty())
                        name = raw.trim();
                }
            }
        } catch (Exception e) {
        }

        // ── 2. Persist read permission so URI survives app restarts ──────
        boolean persisted;
        // This throws if the URI was not granted with a persistable permission. persisted then
        // stays false, so history and the grid are left alone, but playback still starts below.
        try {
            getContentResolver().takePersistableUriPermission(
                    uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            persisted = true;
        } catch (Exception e) {
            persisted = false;
        }

        if (persisted) {
            // ── 3. Save to history prefs ─────────────────────────────────
            synchronized (FeatureFlags.class) {
                String uriString = uri.toString();
                // Load existing
                ArrayList<JSONObject> history = FeatureFlags.loadHistory(this);
                // Build new list — this URI first, then others (deduped, at most 50)
                ArrayList<JSONObject> updated = new ArrayList<>();
                // If building the JSON entry fails, the stored history is not rewritten at all.
                boolean added = true;
                try {
                    JSONObject current = new JSONObject();
                    current.put("t", name);
                    current.put("u", uriString);
                    updated.add(current);
                } catch (Exception e) {
                    added = false;
                }
                if (added) {
                    for (JSONObject item : history) {
                        String u = item.optString("u", "");
                        // Old entries with an empty "u" or the same URI are dropped, which removes
                        // duplicates. For example, with 50 stored entries and a new URI, the list
                        // starts with 1, takes 49 old ones, and the 50th old entry is cut.
                        if (!u.isEmpty() && !u.equals(uriString)) {
                            if (updated.size() < 50) updated.add(item);
                            else {
                                try {
                                    // A cut entry gives back its persisted read grant, so grants
                                    // held by the app track the saved list. A failed release is
                                    // ignored.
                                    getContentResolver().releasePersistableUriPermission(
                                            Uri.parse(u),
                                            Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                    FeatureFlags.saveHistory(this, updated);
                }
            }

            // ── 4. Update in-memory list and refresh grid ────────────────
            ItemVideo item = new ItemVideo(name, uri.toString());
            // Going backwards lets remove(i) run without shifting indices that are still to be
            // checked. Every earlier copy of this path goes, so the new item is the only one.
            for (int i = videos.size() - 1; i >= 0; i--) {
                if (item.getPath().equals(((ItemVideo) videos.get(i)).getPath()))
                    videos.remove(i);
            }
            videos.add(0, item);

            // The first video builds the adapter, and setupAdapter also updates the empty state.
            // Later videos only refresh the adapter and toggle visibility.
            if (adapter == null) setupAdapter();
            else {
                adapter.refresh();
                updateEmptyState();
            }
        }

        // ── 5. Launch the player ─────────────────────────────────────────
        Intent playerIntent = new Intent(this, ExoPlayerActivity.class);
        // The player gets the raw URI string whether or not the permission was kept.
        playerIntent.putExtra("player_type", "local");
        playerIntent.putExtra("video_name", name);
        playerIntent.putExtra("video_url", uri.toString());
        startActivity(playerIntent);
    }

    /**
     * With an empty list, no adapter is made and only the placeholder is shown. The filter field
     * is set up only while the "list_filter" setting is on, and it is hidden otherwise.
     */
    public final void setupAdapter() {
        if (!videos.isEmpty()) {
            ChannelAdapter2 channelAdapter2 = new ChannelAdapter2(videos, new LocalStorageCallback(this, (byte) 2));
            adapter = channelAdapter2;
            recyclerView.setAdapter(channelAdapter2);

            EditText editText = findViewById(R.id.edt_search);
            if (editText != null) {
                if (StreamUtils.isSearchEnabled(this, "list_filter")) {
                    editText.setVisibility(View.VISIBLE);
                    editText.setHint(R.string.filter_videos);
                    editText.setOnEditorActionListener(new EditorActionHandler(this, (byte) 0));
                    editText.addTextChangedListener(new FilterTextWatcher(this, (byte) 3));
                } else {
                    editText.setVisibility(View.GONE);
                }
            }
            updateEmptyState();
        } else {
            updateEmptyState();
        }
    }

    /**
     * The placeholder is cleared and inflated again on each empty call, so repeated calls do not
     * stack views.
     */
    public final void updateEmptyState() {
        if (videos.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            emptyContainer.removeAllViews();
            View inflate = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.row_empty, null);
            TextView tvSub = (TextView) inflate.findViewById(R.id.tv_empty_msg_sub);
            // 33 is the same API level at which checkStoragePermission stops checking, so the pick
            // hint shows only where no storage permission is requested.
            if (Build.VERSION.SDK_INT >= 33) {
                tvSub.setText(R.string.local_pick_video_hint);
                tvSub.setVisibility(View.VISIBLE);
            } else {
                tvSub.setVisibility(View.GONE);
            }
            emptyContainer.addView(inflate);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            // On TV boxes, the grid takes focus so D-pad input reaches it once items appear.
            if (DeviceUtils.isTvBox(this)) {
                recyclerView.requestFocus();
            }
        }
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Action 0 is ACTION_DOWN and key code 4 is KEYCODE_BACK. The event is consumed after the
        // exit dialog opens, so the default back handling never runs.
        if (keyEvent.getAction() == 0 && i == 4) {
            DialogHelper.showExitDialog(this);
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public final void onResume(){
        // The flag is cleared before recreate(), so the new instance does not recreate itself
        // again in a loop.
        if (Boolean.TRUE.equals(Callback.getIsRecreate())) {
            Callback.setIsRecreate(Boolean.FALSE);
            recreate();
        }
        super.onResume();
    }
}
