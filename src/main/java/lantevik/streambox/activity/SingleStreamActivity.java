/*
 * Shows a two-column grid of items with an empty-state fallback, a network-type icon and buttons
 * for settings, notifications, downloads and adding a URL. onCreate configures the grid and then
 * starts a load task bound to this activity, and updateEmptyState chooses between the grid and an
 * empty message based on items. On non-TV devices it also loads a catalog and preloads reward and
 * interstitial ads according to configuration flags. The back key opens an exit dialog, and
 * onResume recreates the activity once when a shared flag asks for it.
 */
package lantevik.streambox.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.NetworkUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.util.ArrayList;

import lantevik.streambox.callback.Callback;

import unnamed.ActionRunnable;
import unnamed.ActivityCallback;
import unnamed.ActivityLoadTask;
import unnamed.ServiceHolder;
import unnamed.AdRequestBuilder;
import unnamed.BaseActivity;
import unnamed.BundleMaker;
import unnamed.CatalogStore;
import unnamed.ConfigUpdateListener;
import unnamed.DialogHelper;
import unnamed.EdgeToEdgeHelper;
import unnamed.InterstitialAdLoader;
import unnamed.InterstitialLoadListener;
import unnamed.ListItemAnimator;
import unnamed.LocalDatabase;
import unnamed.RewardAdLoader;
import unnamed.StreamClickListener;
import unnamed.InsetsListener;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.VersionRules;
import unnamed.ViewInsetsCompat;

public class SingleStreamActivity extends BaseActivity {

    // --- Constants & Fields ---
    public static final int DEFAULT_CODE = 0;

    public LocalDatabase database;

    public RecyclerView recyclerView;
    public FrameLayout emptyContainer;
    /**
     * Raw-typed list read by updateEmptyState; when it is empty, the empty container replaces the
     * grid.
     */
    public ArrayList items;

    @Override
    public int getLayoutId() {
        return R.layout.activity_themes_single_stream;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ── Edge-to-edge + insets ──
        EdgeToEdgeHelper.enableEdgeToEdge(this);
        ThemeApplier.apply(this);
        View themeBg = findViewById(R.id.theme_bg);
        InsetsListener insetsListener = new InsetsListener((byte) 25);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(themeBg, insetsListener);
        EdgeToEdgeHelper.setupStatusBar(this);
        EdgeToEdgeHelper.setupNavigationBar(this);
        // Registered alongside onKeyDown, which handles the back key on its own.
        ActivityCallback backCallback = new ActivityCallback(this, (byte) 25);
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        // HANDLE BACKGROUND
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        database = new LocalDatabase(this);
        items = new ArrayList<>();
        emptyContainer = findViewById(R.id.fl_empty);

        recyclerView = findViewById(R.id.rv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanCount(2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new ListItemAnimator());

        // Started after the grid and its layout manager are in place, so results can be bound to
        // the RecyclerView.
        new ActivityLoadTask(this, (byte) 7).execute();

        findViewById(R.id.iv_settings).setOnClickListener(new StreamClickListener(this, (byte) 0));
        findViewById(R.id.iv_notifications).setOnClickListener(new StreamClickListener(this, (byte) 1));
        findViewById(R.id.iv_file_download).setOnClickListener(new StreamClickListener(this, (byte) 2));
        findViewById(R.id.ll_url_add).setOnClickListener(new StreamClickListener(this, (byte) 3));

        ImageView ivWifi = findViewById(R.id.iv_wifi);
        // The offline icon is set first, and the chain below replaces it for mobile, Wi-Fi or
        // Ethernet connections, so it stays only when none of them matches. Mobile data gets
        // selector_none rather than a network icon.
        if (!NetworkUtils.isConnected(this)) {
            ivWifi.setImageResource(R.drawable.ic_wifi_off);
        }
        if (NetworkUtils.isConnectedMobile(this)) {
            ivWifi.setImageResource(R.drawable.selector_none);
        } else if (NetworkUtils.isConnectedWifi(this)) {
            ivWifi.setImageResource(R.drawable.ic_wifi);
        } else if (NetworkUtils.isConnectedEthernet(this)) {
            ivWifi.setImageResource(R.drawable.ic_ethernet);
        }

        // A deferred action bound to this activity runs on the main thread 600 ms after creation.
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, (byte) 26), 600L);

        // Catalog and ads are only loaded on non-TV devices.
        if (!DeviceUtils.isTvBox(this)) {
            new CatalogStore(this).loadCatalog();
            // A reward ad is preloaded if any of the five reward flags is set, all using one ad
            // unit ID.
            if (Callback.getRewardAdMovie() || Callback.getRewardAdEpisodes() || Callback.getRewardAdLive()
                    || Callback.getRewardAdSingle() || Callback.getRewardAdLocal()) {
                Context applicationContext = getApplicationContext();
                AdRequestBuilder builder = new AdRequestBuilder((byte) 0);
                ServiceHolder adRequest = new ServiceHolder(builder);
                RewardAdLoader.load(applicationContext, Callback.getAdmobRewardAdID(),
                        adRequest, new ConfigUpdateListener());
            }
            // Boolean.TRUE.equals treats a null flag as false; the interstitial request carries a
            // network-extras bundle with npa set to 1.
            if (Boolean.TRUE.equals(Callback.getIsInterAd())) {
                Context applicationContext = getApplicationContext();
                Bundle extras = BundleMaker.bundleOf("npa", "1");
                AdRequestBuilder builder = (AdRequestBuilder) new AdRequestBuilder((byte) 0).addNetworkExtras(extras);
                ServiceHolder adRequest = new ServiceHolder(builder);
                InterstitialAdLoader.load(applicationContext, Callback.getAdmobInterstitialAdID(),
                        adRequest, new InterstitialLoadListener());
            }
        }
        VersionRules.check(this);
    }

    public void updateEmptyState() {
        if (!items.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            // On TV boxes focus moves to the add-URL button, so the remote has a target while the
            // grid is hidden.
            if (DeviceUtils.isTvBox(this)) {
                findViewById(R.id.ll_url_add).requestFocus();
            }
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            emptyContainer.removeAllViews();
            View rowEmpty = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_empty, null);
            rowEmpty.findViewById(R.id.tv_empty_msg_sub).setVisibility(View.GONE);
            emptyContainer.addView(rowEmpty);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back-key press and shows the exit dialog instead of letting the activity
        // finish.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            DialogHelper.showExitDialog(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        try {
            // Any exception from closing is swallowed so super.onDestroy still runs.
            database.close();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // The flag is cleared before recreate so the new instance does not recreate again; a null
        // flag counts as false.
        if (Boolean.TRUE.equals(Callback.getIsRecreate())) {
            Callback.setIsRecreate(false);
            recreate();
        }
        super.onResume();
    }

}
