/*
 * Plays up to four live channels side by side, each in its own pane with its own player. onCreate
 * builds all four players, with only pane 0 audible. It loads the cached live channel list and,
 * when opened from the live player, puts that channel's URL into pane 0. A pane only plays when it
 * has a URL and its placeholder is hidden. play hides the placeholder and clearPane shows it
 * again, so updateScreens uses placeholder visibility to tell filled panes from empty ones. The
 * layout is chosen in a dialog or taken from the saved screen_data. Per-pane fields are read and
 * written only through the index helpers, and the players are released in onDestroy.
 */
package lantevik.streambox.activity;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.media3.common.MediaItem;
import androidx.nemosofts.utils.PlayerAPI;

import com.z4iptv.player.R;

import java.util.ArrayList;

import lantevik.streambox.item.ItemChannel;
import lantevik.streambox.item.ItemRadioButton;
import lantevik.streambox.utils.player.CustomPlayerView;

import unnamed.ActivityHelper;
import unnamed.BaseActivity;
import unnamed.CachePolicy;
import unnamed.DialogHelper;
import unnamed.Dialog2;
import unnamed.DispatchListener;
import unnamed.PlayerBuilder;
import unnamed.PlayerEventListener;
import unnamed.SettingsSession;
import unnamed.ThemeApplier;

/** Up to four live channels at once; the layout (1 to 4 panes) is picked in the screen dialog. */
public class MultipleScreenActivity extends BaseActivity {

    /**
     * Maps a layout index to the number of panes. Indexes 3 and 4 both give four panes, so the two
     * four-pane layouts differ only outside this class.
     */
    private static final int[] PANE_COUNT = {1, 2, 3, 4, 4};

    public SettingsSession settings;
    public ArrayList<ItemChannel> channels;
    /**
     * Four panes until a layout is chosen; onCreate shows all four before the screen dialog opens.
     */
    public int screens = 4;
    public boolean isFirstLoading = true;

    /**
     * Each pane's state lives in one group of fields (player, URL, retry count, switch flag,
     * views), and the group is reached through getPlayer, getUrl and the other index helpers.
     */
    public Dialog2 playerOne, playerTwo, playerThree, playerFour;
    public String urlOne = "", urlTwo = "", urlThree = "", urlFour = "";
    /**
     * setRetry resets a pane's count to 1 and its switched flag to false whenever the pane gets a
     * new channel or is cleared.
     */
    public int retryCountOne = 1, retryCountTwo = 1, retryCountThree = 1, retryCountFour = 1;
    public boolean urlSwitchedOne, urlSwitchedTwo, urlSwitchedThree, urlSwitchedFour;
    public ProgressBar progressOne, progressTwo, progressThree, progressFour;
    public View placeholderOne, placeholderTwo, placeholderThree, placeholderFour;
    public View controlsOne, controlsTwo, controlsThree, controlsFour;

    @Override
    public int getLayoutId() {
        return R.layout.activity_multiple_screen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);

        settings = new SettingsSession(this, (byte) 1);
        // The flag is true for playlist logins, so the channel list matches the kind of URL that
        // buildUrl will produce.
        channels = new CachePolicy(this).getLive("playlist".equals(settings.getLoginType()));

        progressOne = findViewById(R.id.pb_player_one);
        progressTwo = findViewById(R.id.pb_player_tow);
        progressThree = findViewById(R.id.pb_player_three);
        progressFour = findViewById(R.id.pb_player_four);
        placeholderOne = findViewById(R.id.iv_add_one);
        placeholderTwo = findViewById(R.id.iv_add_tow);
        placeholderThree = findViewById(R.id.iv_add_three);
        placeholderFour = findViewById(R.id.iv_add_four);
        controlsOne = findViewById(R.id.iv_close_one);
        controlsTwo = findViewById(R.id.iv_close_tow);
        controlsThree = findViewById(R.id.iv_close_three);
        controlsFour = findViewById(R.id.iv_close_four);
        View[] placeholders = {placeholderOne, placeholderTwo, placeholderThree, placeholderFour};
        View[] controls = {controlsOne, controlsTwo, controlsThree, controlsFour};
        int[] views = {R.id.player_one, R.id.player_tow, R.id.player_three, R.id.player_four};
        // Every pane gets a player up front, even when fewer panes are shown, so the index helpers
        // never return null while the activity lives.
        for (int i = 0; i < 4; i++) {
            final int pane = i;
            Dialog2 player = new PlayerBuilder(this).build();
            // The listener gets the pane index as a byte, which tells it which pane's events it
            // handles.
            player.addListener(new PlayerEventListener(this, (byte) i));
            // Only pane 0 starts with sound; selectAudio later moves the sound to whichever pane
            // is tapped.
            player.setVolume(i == 0 ? 1f : 0f);
            setPlayer(i, player);
            CustomPlayerView view = findViewById(views[i]);
            view.setPlayer(player);
            // A tap on the video moves the sound here, a tap on the placeholder opens the channel
            // picker, and a tap on the close control empties the pane.
            view.setOnClickListener(v -> selectAudio(pane));
            placeholders[i].setOnClickListener(v -> pickChannel(pane));
            controls[i].setOnClickListener(v -> clearPane(pane));
        }

        // From the live player: its channel goes in the first pane.
        if (getIntent().getBooleanExtra("is_player", false)) {
            String streamId = getIntent().getStringExtra("stream_id");
            for (ItemChannel channel : channels) {
                // If no channel matches, urlOne stays "" and the placeholder stays visible, so
                // pane 0 opens empty.
                if (channel.getStreamID().equals(streamId)) {
                    urlOne = buildUrl(channel);
                    // Hiding the placeholder is what lets updateScreens start pane 0. A pane with
                    // a visible placeholder is never played.
                    placeholderOne.setVisibility(View.GONE);
                    break;
                }
            }
        }
        SharedPreferences prefs = (SharedPreferences) settings.preferences;
        // With is_screen unset or true, all four panes are laid out and the dialog picks the
        // layout. Otherwise the saved screen_data is used, and its default 5 becomes index 4,
        // which gives four panes.
        if (prefs.getBoolean("is_screen", true)) {
            updateScreens(screens);
            DialogHelper.showScreenDialog(this, new DispatchListener(this, (byte) 29));
        } else {
            selectScreen(prefs.getInt("screen_data", 5) - 1);
        }
    }

    /** Layout idx (0 to 4) of the screen dialog or the saved setting. */
    public void selectScreen(int idx) {
        // The index is clamped into 0 to 4, so -1 gives one pane and 9 gives four.
        screens = PANE_COUNT[Math.max(0, Math.min(idx, 4))];
        updateScreens(screens);
    }

    /** Shows count panes and (re)starts each shown pane that has a channel, is stopped and was not given up. */
    public void updateScreens(int count) {
        int[] frames = {R.id.fl_screen_one, R.id.fl_screen_tow, R.id.fl_screen_three, R.id.fl_screen_four};
        // The second row holds panes three and four, so it is shown only for three or four panes.
        findViewById(R.id.ll_row_two).setVisibility(count > 2 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < 4; i++) {
            View frame = findViewById(frames[i]);
            // Panes past count are stopped and hidden, but their URLs are kept, so raising the
            // count later starts them again.
            if (i >= count) {
                stopPlayer(getPlayer(i));
                frame.setVisibility(View.GONE);
                continue;
            }
            frame.setVisibility(View.VISIBLE);
            String url = getUrl(i);
            int state = getPlayer(i).getPlaybackState();
            // Playback states 1 and 4 are idle and ended in media3's Player. A pane that is
            // buffering or already playing is left alone rather than restarted.
            if (!url.isEmpty() && getPlaceholder(i).getVisibility() != View.VISIBLE && (state == 1 || state == 4)) {
                play(i, url);
            }
        }
    }

    public boolean isPlayerActive(Dialog2 player) {
        // False once the activity is finishing, so late player callbacks can check this before
        // touching the UI.
        return player != null && !isFinishing();
    }

    /** The live format setting 0 (automatic) lets a failing pane try the other container. */
    public boolean isUrlFallbackEnabled() {
        return settings.getLiveFormat() == 0;
    }

    /**
     * Swaps the stream container by file suffix: a URL ending in .m3u8 gets .ts and a URL ending
     * in .ts gets .m3u8. Any other URL comes back unchanged, so there is nothing to switch to.
     */
    public static String alternateUrl(String url) {
        if (url.endsWith(".m3u8")) return url.substring(0, url.length() - 5) + ".ts";
        if (url.endsWith(".ts")) return url.substring(0, url.length() - 3) + ".m3u8";
        return url;
    }

    public static void stopPlayer(Dialog2 player) {
        if (player != null) player.stop();
    }

    private String buildUrl(ItemChannel channel) {
        // For playlist logins the stored stream id already holds the full URL. Otherwise the URL
        // is built from the server and the credentials, using .ts only for live format 1 and .m3u8
        // for every other value, 0 included.
        if ("playlist".equals(settings.getLoginType())) return channel.getStreamID();
        return PlayerAPI.getLiveURL(((SharedPreferences) settings.preferences).getBoolean("is_xui", true),
                settings.getServerUrl(""), settings.getUsername(), settings.getPassword(), channel.getStreamID(),
                settings.getLiveFormat() == 1 ? ".ts" : ".m3u8");
    }

    private void play(int pane, String url) {
        // The close control is hidden while the stream starts and the spinner is shown; the views
        // are set before prepare.
        getPlaceholder(pane).setVisibility(View.GONE);
        getControls(pane).setVisibility(View.GONE);
        getProgress(pane).setVisibility(View.VISIBLE);
        Dialog2 player = getPlayer(pane);
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    private void pickChannel(int pane) {
        ArrayList<ItemRadioButton> list = new ArrayList<>();
        for (int i = 0; i < channels.size(); i++) {
            list.add(new ItemRadioButton(i, channels.get(i).getName()));
        }
        // The radio ids are the channel positions, and -1 preselects nothing. An id outside the
        // list, for example from a cancelled pick, changes nothing.
        DialogHelper.showRadioDialog(this, list, -1, getString(R.string.live_tv_home), id -> {
            if (id < 0 || id >= channels.size()) return;
            String url = buildUrl(channels.get(id));
            setUrl(pane, url);
            // Resetting the retry state before playing gives a newly picked channel a fresh retry
            // count and URL-switch state.
            setRetry(pane);
            play(pane, url);
        });
    }

    private void clearPane(int pane) {
        stopPlayer(getPlayer(pane));
        setUrl(pane, "");
        setRetry(pane);
        getControls(pane).setVisibility(View.GONE);
        getProgress(pane).setVisibility(View.GONE);
        // A visible placeholder marks the pane as empty, so updateScreens will not restart it.
        getPlaceholder(pane).setVisibility(View.VISIBLE);
    }

    /** Only one pane is heard: the one last tapped. */
    private void selectAudio(int pane) {
        // Sets every pane's volume on each tap, so exactly one player is ever audible.
        for (int i = 0; i < 4; i++) getPlayer(i).setVolume(i == pane ? 1f : 0f);
    }

    private Dialog2 getPlayer(int i) {
        // Indexes other than 0, 1 and 2 all fall through to pane four, in this helper and in the
        // helpers below.
        return i == 0 ? playerOne : i == 1 ? playerTwo : i == 2 ? playerThree : playerFour;
    }

    private void setPlayer(int i, Dialog2 player) {
        if (i == 0) playerOne = player; else if (i == 1) playerTwo = player; else if (i == 2) playerThree = player; else playerFour = player;
    }

    private String getUrl(int i) {
        return i == 0 ? urlOne : i == 1 ? urlTwo : i == 2 ? urlThree : urlFour;
    }

    private void setUrl(int i, String url) {
        if (i == 0) urlOne = url; else if (i == 1) urlTwo = url; else if (i == 2) urlThree = url; else urlFour = url;
    }

    private void setRetry(int i) {
        if (i == 0) { retryCountOne = 1; urlSwitchedOne = false; }
        else if (i == 1) { retryCountTwo = 1; urlSwitchedTwo = false; }
        else if (i == 2) { retryCountThree = 1; urlSwitchedThree = false; }
        else { retryCountFour = 1; urlSwitchedFour = false; }
    }

    private ProgressBar getProgress(int i) {
        return i == 0 ? progressOne : i == 1 ? progressTwo : i == 2 ? progressThree : progressFour;
    }

    private View getPlaceholder(int i) {
        return i == 0 ? placeholderOne : i == 1 ? placeholderTwo : i == 2 ? placeholderThree : placeholderFour;
    }

    private View getControls(int i) {
        return i == 0 ? controlsOne : i == 1 ? controlsTwo : i == 2 ? controlsThree : controlsFour;
    }

    @Override
    public void onDestroy() {
        for (int i = 0; i < 4; i++) {
            // Each player is released before super.onDestroy, so no player outlives the activity.
            if (getPlayer(i) != null) getPlayer(i).release();
        }
        super.onDestroy();
    }
}
