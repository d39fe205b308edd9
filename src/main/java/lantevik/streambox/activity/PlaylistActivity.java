/*
 * Builds the home screen that leads into the live, movie and multi-screen sections, and shows the
 * date, the user's name and a network icon. onCreate applies the theme and window setup, fills the
 * header, wires every menu view to a PlaylistMenuClickListener chosen by index, and sets the
 * shimmer placeholders from the settings session. Away from TV boxes it also refreshes the catalog
 * and preloads the ads that the global Callback flags ask for. onResume reads the same Callback
 * flags, which other screens set, to refresh the shimmers or rebuild the activity.
 */
package lantevik.streambox.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.nemosofts.material.ShimmerEffects;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.NetworkUtils;

import com.z4iptv.player.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import lantevik.streambox.callback.Callback;

import unnamed.ActionRunnable;
import unnamed.ActivityCallback;
import unnamed.ActivityHelper;
import unnamed.InterstitialLoadListener;
import unnamed.AdRequestBuilder;
import unnamed.BaseActivity;
import unnamed.BundleMaker;
import unnamed.CatalogStore;
import unnamed.ConfigUpdateListener;
import unnamed.DialogHelper;
import unnamed.InterstitialAdLoader;
import unnamed.PlaylistMenuClickListener;
import unnamed.RewardAdLoader;
import unnamed.ServiceHolder;
import unnamed.SettingsSession;
import unnamed.StreamUtils;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.VersionRules;
import unnamed.ViewInsetsCompat;
import unnamed.InsetsListener;

public class PlaylistActivity extends BaseActivity {

    public static final int defaultMode = 0;

    /**
     * Created in onCreate before updateShimmerVisibility first runs; onResume calls that method
     * again, so the session must exist by then.
     */
    public SettingsSession session;

    public ShimmerEffects liveShimmer, movieShimmer;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_themes_one_ui_playlist;
    }

    /**
     * Hides both placeholders only when the setting is exactly FALSE; a null setting falls to the
     * else branch and leaves them visible.
     */
    public final void updateShimmerVisibility() {
        if (Boolean.FALSE.equals(session.isShimmerHome())) {
            liveShimmer.setVisibility(View.GONE);
            movieShimmer.setVisibility(View.GONE);
        } else {
            liveShimmer.setVisibility(View.VISIBLE);
            movieShimmer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        View themeBg = findViewById(R.id.theme_bg);
        InsetsListener insetsListener = new InsetsListener((byte) 20);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(themeBg, insetsListener);
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        getOnBackPressedDispatcher().addCallback(this, new ActivityCallback(this, (byte) 18));

        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        session = new SettingsSession(this, (byte) 1);

        ImageView iv_wifi = findViewById(R.id.iv_wifi);
        // A lost connection sets the off icon first, and the checks below can then replace it. If
        // the device is connected but none of the three transports match, the layout's own icon
        // stays.
        if(!NetworkUtils.isConnected(this)) {
            iv_wifi.setImageResource(R.drawable.ic_wifi_off);
        }
        if(NetworkUtils.isConnectedMobile(this)){
            iv_wifi.setImageResource(R.drawable.selector_none);
        } else if(NetworkUtils.isConnectedWifi(this)){
            iv_wifi.setImageResource(R.drawable.ic_wifi);
        } else if(NetworkUtils.isConnectedEthernet(this)){
            iv_wifi.setImageResource(R.drawable.ic_ethernet);
        }

        TextView iv_app_date = findViewById(R.id.iv_app_date);
        try {
            // The pattern gives an abbreviated weekday, the day without a leading zero, the
            // abbreviated month and a four-digit year, in the device's default locale. A failure
            // is ignored and the view keeps its layout text.
            SimpleDateFormat format = new SimpleDateFormat("EEE, d MMM yyyy");
            iv_app_date.setText(format.format(Calendar.getInstance().getTime()));
        } catch (Exception e) {
        }

        TextView tv_user_name = findViewById(R.id.tv_user_name);
        try {
            // The label and the stored name are joined by one space. If anything throws, the view
            // keeps its layout text.
            tv_user_name.setText(getString(R.string.user_list_user_name)
                    + " " + session.getAnyName());
        } catch (Exception e) {
        }

        StreamUtils.setupSearchButton(this, "LivePlaylist");

        // One listener class serves all seven menu views. The index passed to each instance picks
        // its action, so changing an index changes what that button does.
        findViewById(R.id. iv_notifications).setOnClickListener(new PlaylistMenuClickListener(this, (byte) 0));
        findViewById(R.id.iv_file_download).setOnClickListener(new PlaylistMenuClickListener(this, (byte) 1));
        findViewById(R.id.iv_profile_re).setOnClickListener(new PlaylistMenuClickListener(this, (byte) 2));
        findViewById(R.id.iv_settings).setOnClickListener(new PlaylistMenuClickListener(this, (byte) 3));

        findViewById(R.id.select_multiple_screen).setOnClickListener(new PlaylistMenuClickListener(this, (byte) 4));
        findViewById(R.id.select_live).setOnClickListener(new PlaylistMenuClickListener(this, (byte) 5));
        findViewById(R.id.select_movie).setOnClickListener(new PlaylistMenuClickListener(this, (byte) 6));

        // On TV boxes the live tile takes focus so that D-pad navigation has a starting point.
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.select_live).requestFocus();
        }

        liveShimmer = findViewById(R.id.shimmer_view_live);
        movieShimmer = findViewById(R.id.shimmer_view_movie);
        updateShimmerVisibility();

        if (!DeviceUtils.isTvBox(this)) {
            // The catalog refresh and both ad preloads are skipped on TV boxes.
            new CatalogStore(this).refresh();

            // Preload the rewarded ad when any section uses it
            if (Callback.getRewardAdMovie() || Callback.getRewardAdEpisodes() || Callback.getRewardAdLive()
                    || Callback.getRewardAdSingle() || Callback.getRewardAdLocal()) {
                Context applicationContext = getApplicationContext();
                // The application context is passed instead of the activity, so the pending load
                // holds no reference to this screen.
                RewardAdLoader.load(applicationContext, Callback.getAdmobRewardAdID(),
                        new ServiceHolder(new AdRequestBuilder((byte) 0)), new ConfigUpdateListener());
            }

            if (Boolean.TRUE.equals(Callback.getIsInterAd())) {
                Context applicationContext = getApplicationContext();
                // The request carries the extra "npa" set to "1", the AdMob flag for
                // non-personalized ads. A null interstitial flag counts as off.
                InterstitialAdLoader.load(applicationContext, Callback.getAdmobInterstitialAdID(),
                        new ServiceHolder((AdRequestBuilder) new AdRequestBuilder((byte) 0).withExtras(BundleMaker.bundleOf("npa", "1"))), new InterstitialLoadListener());
            }
        }

        VersionRules.check(this);
        // The runnable is posted to the main looper and runs 600 ms after onCreate.
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, (byte) 5), 600);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is handled. It is consumed, so the exit dialog
        // appears instead of the screen closing.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            DialogHelper.showExitDialog(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        // Each flag is cleared before it is acted on, so a later resume does not repeat the work.
        // If both are set, the shimmers are updated and then the activity is recreated.
        if (Boolean.TRUE.equals(Callback.getIsDataUpdate())) {
            Callback.setIsDataUpdate(false);
            updateShimmerVisibility();
        }
        if (Boolean.TRUE.equals(Callback.getIsRecreate())) {
            Callback.setIsRecreate(false);
            recreate();
        }
        super.onResume();
    }
}
