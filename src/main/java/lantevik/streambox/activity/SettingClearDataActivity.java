/*
 * Settings screen listing clear-data actions in a RecyclerView grid. The cache entry is labelled
 * with the combined size of the internal and external cache directories, measured once during
 * creation. Five more entries (channels, movies, series, playback movies, playback episodes)
 * appear only for the "one_ui" and "stream" login types. Taps reach this activity through a
 * WrappedCallback. clearWithDelay shows the progress dialog and posts an ErrorRunnable to run 500
 * ms later on the main looper. The LocalDatabase opened in onCreate is closed in onDestroy.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.FormatUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import lantevik.streambox.item.ItemSetting;

import unnamed.ActivityHelper;
import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.ErrorRunnable;
import unnamed.HomeAdapter;
import unnamed.InsetsListener3;
import unnamed.LocalDatabase;
import unnamed.SettingsSession;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;
import unnamed.WrappedCallback;

public class SettingClearDataActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public Boolean clearCache = false;
    public Boolean clearChannels = false;
    public Boolean clearMovies = false;
    public Boolean clearSeries = false;
    public Boolean clearPlaybackHistory = false;
    public Boolean clearPlaybackEpisodes = false;
    /**
     * Filled in onCreate from DeviceUtils; it stays null until then, which is why reads use
     * Boolean.TRUE.equals.
     */
    public Boolean isTvBox;

    public LocalDatabase database;
    public SettingsSession prefs;
    public ProgressDialog progressDialog;
    /**
     * Human-readable cache size shown in the first list entry, with "0 MB" used when measuring
     * fails.
     */
    public String cacheSizeText;

    public ArrayList<ItemSetting> items;
    public RecyclerView recyclerView;
    public HomeAdapter adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting_clear_data;
    }

    /**
     * Shows the progress dialog and runs the given action on the main thread after a short delay.
     */
    public final void clearWithDelay(String action, String label) {
        // An empty action does nothing: no dialog is shown and nothing is posted.
        if (action.isEmpty()) return;
        progressDialog.show();
        // The delay lets the dialog draw before the posted work occupies the same main thread.
        new Handler(Looper.getMainLooper()).postDelayed(new ErrorRunnable(this, action, label, (byte) 23), 500);
    }

    public final void loadItems() {
        // Clearing first lets loadItems run again without duplicating entries.
        if (!items.isEmpty()) {
            items.clear();
        }
        // The cache entry is always added first, so it keeps the first position for every login
        // type.
        items.add(new ItemSetting(getResources().getString(R.string.clear_cache) + " " + cacheSizeText, R.drawable.ic_clean_code));

        // Other login types see only the cache entry.
        if (prefs.getLoginType().equals("one_ui") || prefs.getLoginType().equals("stream")) {

            items.add(new ItemSetting(getResources().getString(R.string.clear_channels), R.drawable.ic_trash));
            items.add(new ItemSetting(getResources().getString(R.string.clear_movies), R.drawable.ic_trash));
            items.add(new ItemSetting(getResources().getString(R.string.clear_series), R.drawable.ic_trash));

            items.add(new ItemSetting(getResources().getString(R.string.clear_playback_movies), R.drawable.ic_trash));
            items.add(new ItemSetting(getResources().getString(R.string.clear_playback_episodes), R.drawable.ic_trash));
        }
        // The adapter is created and attached on the first call only; later calls just notify it
        // that the rebuilt list changed.
        if (adapter == null) {
            adapter = new HomeAdapter(items, new WrappedCallback(this, (byte) 0), (byte) 0);
            recyclerView.setAdapter(adapter);
            if (Boolean.TRUE.equals(isTvBox)) {
                recyclerView.requestFocus();
            }
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sums file lengths recursively, e.g. a directory with 100- and 200-byte files plus a
     * subdirectory holding a 50-byte file gives 350. A null directory (getExternalCacheDir can
     * return null) or an unreadable one throws inside the try, so the total counted so far is
     * returned, which is 0 in that case.
     */
    public static long getDirectorySize(File strFile) {
        long size = 0;
        try {
            for (File file : Objects.requireNonNull(strFile.listFiles())) {
                if (file != null) {
                    if (file.isDirectory()) {
                        size += getDirectorySize(file);
                    } else if (file.isFile()) {
                        size += file.length();
                    }
                }
            }
        } catch (Exception e) {
            // keep the size counted so far
        }
        return size;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ActivityHelper.prepareWindow(this);

        ThemeApplier.apply(this);
        View themeBg = findViewById(R.id.theme_bg);
        InsetsListener3 insetsListener = new InsetsListener3((byte) 12);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(themeBg, insetsListener);
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        isTvBox = DeviceUtils.isTvBox(this);

        findViewById(R.id.iv_back_page).setOnClickListener(new BackClickListener(this, (byte) 26));
        if (Boolean.TRUE.equals(isTvBox)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        prefs = new SettingsSession(this, (byte) 1);

        database = new LocalDatabase(this);

        progressDialog = new ProgressDialog(this);

        items = new ArrayList<>();

        recyclerView = findViewById(R.id.rv);
        GridLayoutManager grid = new GridLayoutManager(this, 2);
        // The constructor's span count of 2 is overridden immediately: two columns in landscape,
        // one in portrait.
        grid.setSpanCount(DeviceUtils.isLandscape(this) ? 2 : 1);
        recyclerView.setLayoutManager(grid);

        try {
            long cacheSize = getDirectorySize(getCacheDir()) + getDirectorySize(getExternalCacheDir());
            cacheSizeText = FormatUtils.formatFileSize(cacheSize);
        } catch (Exception e) {
            cacheSizeText = "0 MB";
        }
        loadItems();
    }

    @Override
    public final void onDestroy() {
        // A failing close is swallowed so super.onDestroy still runs.
        try {
            database.close();
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }
}
