/*
 * Shows the guide for a list of channels. onCreate loads the channels, either all visible ones or
 * one category's when cat_id is given, lists their names in an EpgTabAdapter, and routes row
 * selections through an ActionDispatcher, then selects the first row. updateIndex sends a
 * get_short_epg request for a channel, tagged with an increasing request id, and a
 * StreamDataHandler receives the reply. Tapping the page title shows the channel list overlay, and
 * a banner ad is loaded last.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.NetworkUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.util.ArrayList;

import lantevik.streambox.callback.Callback;
import lantevik.streambox.item.ItemChannel;

import unnamed.ActionDispatcher;
import unnamed.ActivityHelper;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.ChannelLoadTask;
import unnamed.EpgTabAdapter;
import unnamed.InsetsListener;
import unnamed.RemoteTask;
import unnamed.SettingsSession;
import unnamed.StreamDataHandler;
import unnamed.StreamUtils;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;

/** The guide as a channel list with the programme now on the selected channel. */
public class EPGTwoActivity extends BaseActivity {

    public TextView titleText;
    public TextView title;
    public TextView timeView;
    public View overlayView;
    public EpgTabAdapter tabAdapter;
    // Supplies the EPG shift and the 24-hour setting the listing times are shown with
    public SettingsSession clock;
    /**
     * Holds ItemChannel objects without a type parameter, so each use casts.
     */
    public ArrayList channels;
    public int selectedIndex;
    // Id of the latest listings request; older replies are dropped
    public int epgChannelId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        View themeBg = findViewById(R.id.theme_bg);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(themeBg, new InsetsListener((byte) 10));
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        themeBg.setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        findViewById(R.id.iv_back_page).setOnClickListener(view -> finish());
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        clock = new SettingsSession(this, (byte) 1);
        titleText = findViewById(R.id.tv_page_title);
        title = findViewById(R.id.tv_epg_title);
        timeView = findViewById(R.id.tv_epg_time);
        overlayView = findViewById(R.id.ll_channels_list);
        titleText.setOnClickListener(view -> overlayView.setVisibility(View.VISIBLE));

        // No cat_id lists every visible channel.
        String catId = getIntent().getStringExtra("cat_id");
        // The loader's result is copied into a new list. The first argument picks the all-channels
        // load when cat_id is null or empty, and the category load otherwise.
        channels = new ArrayList(ChannelLoadTask.loadChannels(catId == null || catId.isEmpty() ? 4 : 6, this, catId));
        // names has the same order as channels, so adapter position i maps to channels.get(i).
        ArrayList names = new ArrayList();
        for (Object channel : channels) {
            names.add(((ItemChannel) channel).getName());
        }
        ActionDispatcher dispatcher = new ActionDispatcher(this, (byte) 17);
        tabAdapter = new EpgTabAdapter(this, names, dispatcher::onIndexSelected);
        RecyclerView tabs = findViewById(R.id.rv_live);
        tabs.setLayoutManager(new LinearLayoutManager(this));
        tabs.setAdapter(tabAdapter);
        // With no channels, nothing is selected and no EPG request is sent.
        if (channels.isEmpty()) {
            title.setText(R.string.err_no_data_found);
        } else {
            dispatcher.onIndexSelected(0);
        }

        new ApiClient(this, (byte) 2).loadBannerAd(findViewById(R.id.ll_adView), Callback.getBannerEpg());
    }

    /** Asks for the short EPG of the channel at index. */
    public final void updateIndex(int index) {
        // Pre-increment, so the first request is 1. For example, picking rows 2 and then 5 quickly
        // sends ids 1 and 2, and a late reply tagged 1 no longer matches.
        int request = ++epgChannelId;
        // Cleared before the network check, so an offline selection shows a blank title and "-"
        // instead of the previous channel's programme.
        title.setText("");
        timeView.setText("-");
        if (!NetworkUtils.isConnected(this)) {
            // No request is sent, but the id was still bumped, so a reply still pending for the
            // previous channel no longer matches.
            Toasty.makeText(this, getString(R.string.err_internet_not_connected), 0);
            return;
        }
        // The channel's stream id and the saved credentials are sent as a get_short_epg form.
        new RemoteTask(this, new StreamDataHandler(this, request, (byte) 3), StreamUtils.buildActionForm("get_short_epg",
                "stream_id", ((ItemChannel) channels.get(index)).getStreamID(), clock.getUsername(), clock.getPassword())).execute();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // HOME on key-down is consumed and opens home through ThemeUtils. Every other key gets the
        // default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_HOME) {
            ThemeUtils.openHome(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_epg_two;
    }
}
