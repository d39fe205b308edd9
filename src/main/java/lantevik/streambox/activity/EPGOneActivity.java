/*
 * Activity that shows a program guide for one channel category, with a collapsible category panel,
 * two vertical lists and ads. onCreate sets up the window theme, insets, back button,
 * category-panel toggles and list layouts, and reads the category id from the launching intent.
 * Both loadChannelLogo and showEpgList append an ItemPost to the shared epgItems list.
 * loadChannelLogo adds a "logo" post for the channel at channelIndex and, when online, starts a
 * load that reports to ChannelLogoCallback. showEpgList adds a "listings" post, creates the
 * adapter on its first call or refreshes it afterwards, and scrolls to the newest post.
 */
package lantevik.streambox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.EncrypterUtils;
import androidx.nemosofts.utils.NetworkUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.util.ArrayList;

import lantevik.streambox.callback.Callback;
import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.item.ItemEpg;
import lantevik.streambox.item.ItemPost;

import unnamed.ActivityHelper;
import unnamed.AdManager;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.CachePolicy;
import unnamed.ChannelLogoCallback;
import unnamed.EpgListAdapter;
import unnamed.EpgTabAdapter;
import unnamed.HomeAdapter;
import unnamed.InsetsListener;
import unnamed.ListItemAnimator;
import unnamed.SettingsSession;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;

public class EPGOneActivity extends BaseActivity {

    public static final int DEFAULT_POSITION = 0;

    public LinearLayout catListLayout;
    public TextView catNameView;
    public RecyclerView epgRecyclerView;
    public RecyclerView liveRecyclerView;
    public ProgressBar progressBar;

    public EpgTabAdapter liveAdapter;
    public HomeAdapter epgAdapter = null;
    public SettingsSession prefs;

    /**
     * Stays "0" unless the launching intent carries a "cat_id" extra.
     */
    public String categoryId = "0";
    public CachePolicy categoryAdapter;
    public ArrayList channelList;
    /**
     * Final, so the adapter built in showEpgList keeps reading this same list; nothing here
     * removes posts, so each logo or listings call makes it longer.
     */
    public final ArrayList epgItems = new ArrayList<>();

    /**
     * Index into channelList used by loadChannelLogo; it must lie within 0 to size minus one, or
     * the get call throws IndexOutOfBoundsException.
     */
    public int channelIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        View themeBg = findViewById(R.id.theme_bg);
        InsetsListener insetsListener = new InsetsListener((byte) 10);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(themeBg, insetsListener);
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        findViewById(R.id.iv_back_page).setOnClickListener(view -> finish());

        // On TV boxes the on-screen back arrow is hidden, and the remote's back key is handled in
        // onKeyDown instead.
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        Intent i = getIntent();
        if (i.hasExtra("cat_id")) {
            categoryId = i.getStringExtra("cat_id");
        }

        categoryAdapter = new CachePolicy(this);
        prefs = new SettingsSession(this, (byte) 1);

        channelList = new ArrayList();
        catListLayout = findViewById(R.id.ll_cat_list);
        catNameView = findViewById(R.id.tv_cat_name);
        findViewById(R.id.btn_cat_list_close).setOnClickListener(view -> catListLayout.setVisibility(View.GONE));
        // Tapping the group header only opens the panel; closing it is left to the separate close
        // button.
        findViewById(R.id.ll_cat_group).setOnClickListener(view -> {
            if (catListLayout.getVisibility() != View.VISIBLE) {
                catListLayout.setVisibility(View.VISIBLE);
            }
        });

        progressBar = findViewById(R.id.pb);
        liveRecyclerView = findViewById(R.id.rv_live);
        liveRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        liveRecyclerView.setNestedScrollingEnabled(false);

        epgRecyclerView = findViewById(R.id.rv_epg);
        epgRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        epgRecyclerView.setItemAnimator(new ListItemAnimator());

        new AdManager(this).showAdLive();

        LinearLayout adView = findViewById(R.id.ll_adView);
        new ApiClient(this, (byte) 2).loadBannerAd(adView, Callback.getBannerEpg());
    }

    public final void showEpgList(ArrayList epgList) {
        ItemPost mPost = new ItemPost("1", "listings");

        // A null or empty guide is replaced by one ItemEpg holding the Base64-encoded text "No
        // Data Found", so the listings post always has at least one row.
        if (epgList == null || epgList.isEmpty()) {
            epgList = new ArrayList();
            epgList.add(new ItemEpg("", "", EncrypterUtils.toBase64("No Data Found"), "", ""));
        }
        mPost.setArrayListEpg(epgList);

        epgItems.add(mPost);
        // The adapter is built lazily on the first call, and the time-format setting is read only
        // then; later calls just notify it of the grown list.
        if (epgAdapter == null) {
            epgAdapter = new HomeAdapter(this, prefs.isTimeFormat(), epgItems);
            epgRecyclerView.setAdapter(epgAdapter);
        } else {
            epgAdapter.notifyDataSetChanged();
        }

        // Jumps to the post just added: after one logo post and one listings post, the size is 2,
        // so it scrolls to position 1.
        epgRecyclerView.scrollToPosition(epgItems.size() - 1);
    }

    public final void loadChannelLogo() {
        ItemPost mPost = new ItemPost("1", "logo");

        ArrayList<ItemChannel> arrayListLive = new ArrayList<>();
        arrayListLive.add((ItemChannel) channelList.get(channelIndex));
        mPost.setArrayListLive(arrayListLive);
        // The logo post is appended whether or not the network load below can run.
        epgItems.add(mPost);

        int index = channelIndex;
        // When offline, only a toast is shown and the progress bar stays hidden.
        if (NetworkUtils.isConnected(EPGOneActivity.this)) {
            progressBar.setVisibility(View.VISIBLE);
            EpgListAdapter.loadSimpleDataTable(EPGOneActivity.this, (ItemChannel) channelList.get(index), new ChannelLogoCallback(this));
        } else {
            Toasty.makeText(EPGOneActivity.this, getString(R.string.err_internet_not_connected), 0);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events are handled here; back closes the screen and home calls
        // ThemeUtils.openHome, both returning true to consume the key, while every other key goes
        // to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_HOME) {
                ThemeUtils.openHome(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_epg_one;
    }

}
