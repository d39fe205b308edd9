/*
 * Lists the radio streams from the cached live list and plays them in place. onCreate installs a
 * shared cookie store and builds radioList from the json_live cache entries whose stream_type is
 * radio_streams. It binds radioList to a ChannelAdapter whose tap actions go to an
 * ActionDispatcher2 of kind 31. playRadio reads Callback's radio list and play position, creates
 * the player on first use, starts the stream and reveals the now-playing bar. The play button
 * toggles that one player, and onDestroy releases it.
 */
package lantevik.streambox.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.PlayerAPI;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.ArrayList;

import lantevik.streambox.callback.Callback;
import lantevik.streambox.item.ItemChannel;

import unnamed.ActionDispatcher2;
import unnamed.ActivityHelper;
import unnamed.BaseActivity;
import unnamed.CachePolicy;
import unnamed.ChannelAdapter;
import unnamed.Dialog2;
import unnamed.InsetsListener;
import unnamed.ListItemAnimator;
import unnamed.PlayerBuilder;
import unnamed.SettingsSession;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;

/** The Xtream radio streams (stream_type radio_streams of the stored live list), played here with a small now-playing bar. */
public class RadioActivity extends BaseActivity {

    /**
     * One cookie store shared by every instance, so cookies persist across openings of this page
     * while the process lives.
     */
    public static final CookieManager COOKIE_MANAGER = new CookieManager();

    public SettingsSession settings;
    public final ArrayList<ItemChannel> radioList = new ArrayList<>();
    public Dialog2 player;
    public TextView nameView;
    public ImageView playButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_radio;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new InsetsListener((byte) 3));
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        ((TextView) findViewById(R.id.tv_page_title)).setText(R.string.radio);
        findViewById(R.id.iv_back_page).setOnClickListener(v -> finish());
        if (DeviceUtils.isTvBox(this)) findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        // The shared store is installed as the process default only when it is not already the
        // default, so repeated openings keep the same cookies.
        if (CookieHandler.getDefault() != COOKIE_MANAGER) CookieHandler.setDefault(COOKIE_MANAGER);

        settings = new SettingsSession(this, (byte) 1);
        nameView = findViewById(R.id.tv_radio_name);
        playButton = findViewById(R.id.iv_radio_play);
        playButton.setOnClickListener(v -> {
            // Before any radio has played there is no player, so the button does nothing.
            if (player == null) return;
            // Toggles play/pause, then sets the icon from the resulting state: pause while
            // playing, play while paused.
            player.setPlayWhenReady(!player.getPlayWhenReady());
            playButton.setImageResource(player.getPlayWhenReady() ? R.drawable.ic_pause : R.drawable.ic_play);
        });

        JSONArray live = new CachePolicy(this).read("json_live");
        for (int i = 0; i < live.length(); i++) {
            JSONObject o = live.optJSONObject(i);
            // Entries that are not JSON objects, or that have another stream_type, are skipped;
            // missing fields read as "".
            if (o != null && "radio_streams".equals(o.optString("stream_type"))) {
                radioList.add(new ItemChannel(o.optString("name"), o.optString("stream_id"), o.optString("stream_icon"), ""));
            }
        }
        RecyclerView rv = findViewById(R.id.rv);
        FrameLayout empty = findViewById(R.id.fl_empty);
        if (radioList.isEmpty()) {
            rv.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
            empty.addView(LayoutInflater.from(this).inflate(R.layout.row_empty, empty, false));
            // With no radios the grid is never configured, and the method returns after showing
            // the empty row.
            return;
        }
        // Eight columns on TV boxes and six otherwise.
        rv.setLayoutManager(new GridLayoutManager(this, DeviceUtils.isTvBox(this) ? 8 : 6));
        rv.setItemAnimator(new ListItemAnimator());
        rv.setAdapter(new ChannelAdapter(this, radioList, new ActionDispatcher2(this, (byte) 31)));
    }

    /** Plays the radio at Callback's play position of its radio list. */
    public void playRadio() {
        // Reads Callback's radio list and position, not radioList, so a caller must set both
        // first. A position out of range throws here.
        ItemChannel radio = Callback.getArrayListRadio().get(Callback.getPlayPos());
        // Created on the first play and then reused; setMediaItem replaces the previous station.
        if (player == null) player = new PlayerBuilder(this).build();
        // Radio always uses the .ts container, whatever the live format setting says.
        String url = PlayerAPI.getLiveURL(((android.content.SharedPreferences) settings.preferences).getBoolean("is_xui", true),
                settings.getServerUrl(""), settings.getUsername(), settings.getPassword(), radio.getStreamID(), ".ts");
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        player.prepare();
        player.setPlayWhenReady(true);
        nameView.setText(radio.getName());
        playButton.setImageResource(R.drawable.ic_pause);
        // The now-playing bar stays hidden until the first station starts.
        findViewById(R.id.ll_radio_player).setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // The player is null if nothing was ever played, hence the check.
        if (player != null) player.release();
        super.onDestroy();
    }
}
