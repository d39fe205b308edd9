/*
 * Runs the settings screen: it builds a grid of setting rows whose set and order depend on
 * billing, unlock state, login type, provider feature overrides and device type, then shows them
 * through SettingsAdapter. The same row list goes to SettingItemClickListener. The activity also
 * offers dialog helpers for subtitle style, default languages and on/off toggles, and each reads
 * values and provider locks from the shared SettingsSession. onActivityResult writes or reads
 * favorites JSON through LocalDatabase for request codes 1001 and 1002. onCreate must create the
 * session before buildSettingsList runs, and onResume rebuilds the whole activity when the
 * UI-recreate flag is raised.
 */
package lantevik.streambox.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import lantevik.streambox.callback.Callback;
import lantevik.streambox.item.ItemBilling;
import lantevik.streambox.item.ItemSetting;
import lantevik.streambox.item.ItemUnlock;

import unnamed.ThemeApplier;
import unnamed.DismissClickListener;
import unnamed.UnlockUtils;
import unnamed.LocalDatabase;
import unnamed.ActivityHelper;
import unnamed.BackClickListener;
import unnamed.ChannelListAdapter;
import unnamed.SettingsAdapter;
import unnamed.StringUtil;
import unnamed.DialogListener;
import unnamed.ThemeUtils;
import unnamed.TypedCallbackAdapter;
import unnamed.ViewInsetsCompat;
import unnamed.SettingsSession;
import unnamed.RemainingText;
import unnamed.InsetsListener3;
import unnamed.ConfigHolder;
import unnamed.LanguageSelectListener;
import unnamed.BaseActivity;
import unnamed.CancelClickListener;
import unnamed.SettingItemClickListener;
import unnamed.SubtitleStyleListener;
import unnamed.VariantHolder;
import unnamed.AlertDialogBuilder;

/**
 * The settings session and list view are assigned in onCreate, and every other method reads
 * settings, so none of them may run before onCreate.
 */
public class SettingActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    public RecyclerView recyclerView;
    /**
     * Null until onCreate. The row builder and the dialogs read the login type, raw preferences
     * and provider overrides from it.
     */
    public SettingsSession settings;
    /**
     * Text of the unlock status row from the last buildSettingsList call. An empty value means
     * there is no status, and in that case the enter-code row can appear instead.
     */
    public String unlockStatus = "";
    /**
     * Boxed and set in onCreate. Reads use Boolean.TRUE.equals, so a null value counts as false.
     */
    public Boolean isTvBox;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting;
    }

    /** Returns the value when it lies in [0, length), else 0. */
    public static int clampIndex(int value, int length) {
        // Any index outside the range maps to the first entry. For example, (3, 4) gives 3, (4, 4)
        // gives 0 and (-1, 3) gives 0. Callers index an array with the result, so length must be
        // positive.
        return value >= 0 && value < length ? value : 0;
    }

    /** Recursively deletes the children of a directory tree; {@code deleteSelf} also
     *  deletes the given file itself. */
    public static void deleteRecursively(File f, boolean deleteSelf) {
        // listFiles returns null for a plain file or an unreadable directory, and then only the
        // deleteSelf step runs. Children are always passed true, so the whole subtree below f is
        // removed depth-first.
        File[] kids = f.listFiles();
        if (kids != null) {
            for (File k : kids) {
                deleteRecursively(k, true);
            }
        }
        // Children go before their parent because File.delete removes a directory only when it is
        // empty. The outer call with false keeps the top directory.
        if (deleteSelf) {
            //noinspection ResultOfMethodCallIgnored
            f.delete();
        }
    }

    /** True for stream and one_ui logins. */
    public final boolean hasActiveServer() {
        // buildSettingsList repeats this same two-value test inline. getLoginType must not return
        // null, because equals is called on its result.
        return settings.getLoginType().equals("stream") || settings.getLoginType().equals("one_ui");
    }

    /** Builds the settings rows, gated by billing, unlock state, login type and provider features. */
    public final void buildSettingsList() {
        // Insertion order is display order. This one list instance goes to both the adapter and
        // the click listener, so the listener sees exactly the rows built here.
        ArrayList<ItemSetting> items = new ArrayList<>();

        // The billing row appears when the billing_android preference is true or the current
        // ItemBilling is enabled. Its label is the renew text when the access state is "paid" or
        // ItemBilling reports paid, and the subscription text otherwise.
        if (((SharedPreferences) settings.preferences).getBoolean("billing_android", false) || ItemBilling.current().isEnabled()) {
            items.add(new ItemSetting(
                    getResources().getString("paid".equals(Callback.getAccessState()) || ItemBilling.current().isPaid()
                            ? R.string.upgrade_extend_renew : R.string.upgrade_subscription),
                    R.drawable.ic_card));
        }
        // Unlock status row when there is one, else the enter-code row when code unlock is enabled.
        ItemUnlock unlock = ItemUnlock.current();
        // The status comes from RemainingText for the current unlock item. An empty string is the
        // only case that shows no status row.
        unlockStatus = RemainingText.getStatus(unlock, new TypedCallbackAdapter(this, (byte) 7));
        if (!unlockStatus.isEmpty()) {
            items.add(new ItemSetting(unlockStatus, R.drawable.ic_unlock));
        } else if (UnlockUtils.isCodeUnlockEnabled(unlock)) {
            items.add(new ItemSetting(getResources().getString(R.string.unlock_enter_code), R.drawable.ic_unlock));
        }
        // Buy-code row whenever code unlock is enabled.
        if (UnlockUtils.isCodeUnlockEnabled(unlock)) {
            items.add(new ItemSetting(getResources().getString(R.string.unlock_buy_code), R.drawable.ic_card));
        }

        items.add(new ItemSetting(getResources().getString(R.string.general_setting), R.drawable.ic_player_setting));

        /* ui */
        items.add(new ItemSetting(getResources().getString(R.string.ui), R.drawable.ic_pencil_ruler));

        /* list style */
        items.add(new ItemSetting(getResources().getString(R.string.list_style), R.drawable.ic_list_ordered));

        // Same stream / one_ui test as hasActiveServer. Playlist and single_stream logins get no
        // menu-items row.
        if (settings.getLoginType().equals("stream") || settings.getLoginType().equals("one_ui")) {
            items.add(new ItemSetting(getResources().getString(R.string.menu_items), R.drawable.ic_grid_view));
        }

        /* vpn */
        if (StringUtil.prefBooleanEquals((SharedPreferences) settings.preferences, "is_oven", true, Boolean.TRUE)) {
            items.add(new ItemSetting(getResources().getString(R.string.vpn), R.drawable.ic_vpn));
        }

        /* stream type */
        if (settings.getLoginType().equals("stream") || settings.getLoginType().equals("one_ui")) {
            items.add(new ItemSetting(getResources().getString(R.string.stream_format), R.drawable.ic_file_settings));
        }

        // Unlike the other server-only rows, multiple screens also appears for playlist logins.
        if (settings.getLoginType().equals("stream") || settings.getLoginType().equals("one_ui") || settings.getLoginType().equals("playlist")) {
            items.add(new ItemSetting(getResources().getString(R.string.multiple_screen), R.drawable.ic_grid_view));
        }

        /* clear data */
        items.add(new ItemSetting(getResources().getString(R.string.clear_data), R.drawable.ic_clean_code));

        if (settings.getLoginType().equals("stream") || settings.getLoginType().equals("one_ui")) {
            items.add(new ItemSetting(getResources().getString(R.string.automation), R.drawable.ic_engineering));
        }

        /* player */
        items.add(new ItemSetting(getResources().getString(R.string.player_setting), R.drawable.ic_video_settings));
        /* subtitle style */
        items.add(new ItemSetting(getResources().getString(R.string.subtitle_style), R.drawable.ic_video_settings));
        /* default aspect ratio */
        items.add(new ItemSetting(getResources().getString(R.string.default_aspect), R.drawable.ic_grid_view));
        /* default playback speed */
        items.add(new ItemSetting(getResources().getString(R.string.default_speed), R.drawable.ic_speed));
        /* default audio + subtitle language */
        items.add(new ItemSetting(getResources().getString(R.string.pref_audio_lang), R.drawable.ic_video_settings));
        items.add(new ItemSetting(getResources().getString(R.string.pref_sub_lang), R.drawable.ic_video_settings));
        items.add(new ItemSetting(getResources().getString(R.string.external_player), R.drawable.ic_video_settings));

        /* time format */
        items.add(new ItemSetting(getResources().getString(R.string.time_format), R.drawable.ic_time));
        items.add(new ItemSetting(getResources().getString(R.string.misc_show_ch_num), R.drawable.ic_list_ordered));
        items.add(new ItemSetting(getResources().getString(R.string.misc_idle_dim), R.drawable.ic_video_settings));
        /* manual EPG offset (stream logins only) */
        if (hasActiveServer() && settings.getOverrides().isEnabled("epg_guide")) {
            items.add(new ItemSetting(getResources().getString(R.string.misc_epg_offset_row), R.drawable.ic_time));
        }

        if (settings.getOverrides().isEnabled("epg_guide")) {
            items.add(new ItemSetting(getResources().getString(R.string.epg_guide_layout), R.drawable.ic_grid_view));
        }

        /* wifi */
        items.add(new ItemSetting(getResources().getString(R.string.wifi_setting), R.drawable.ic_wifi));

        /* download setting */
        items.add(new ItemSetting(getResources().getString(R.string.download_setting), R.drawable.ic_file_download_not));

        /* notification permission setting */
        if (!DeviceUtils.isTvBox(this)) {
            items.add(new ItemSetting(getResources().getString(R.string.post_notification), R.drawable.ic_round_notification));
        }

        items.add(new ItemSetting(getResources().getString(R.string.notify_settings_title), R.drawable.ic_round_notification));

        /* notifications, gated on the notif_bell feature */
        if (settings.getOverrides().isEnabled("notif_bell")) {
            items.add(new ItemSetting(getResources().getString(R.string.notifications), R.drawable.ic_round_notifications));
        }

        /* EPG reminder lead time */
        if (settings.getOverrides().isEnabled("notif_epg_remind")) {
            items.add(new ItemSetting(getResources().getString(R.string.epg_remind_lead_row), R.drawable.ic_time));
        }

        items.add(new ItemSetting(getResources().getString(R.string.parental_control), R.drawable.ic_player_lock));

        if (settings.getLoginType().equals("stream") || settings.getLoginType().equals("one_ui")) {
            items.add(new ItemSetting(getResources().getString(R.string.profile), R.drawable.ic_profile));
        }
        /* speed test */
        items.add(new ItemSetting(getResources().getString(R.string.speed_test), R.drawable.ic_speed));

        /* feedback, hidden for single-stream logins */
        if (!settings.getLoginType().equals("single_stream")) {
            items.add(new ItemSetting(getResources().getString(R.string.feedback), R.drawable.ic_feedback));
        }

        /* sync (stream logins only) */
        if (hasActiveServer()) {
            items.add(new ItemSetting(getResources().getString(R.string.misc_sync_row), R.drawable.ic_upload));
        }

        /* favorites export / import */
        items.add(new ItemSetting(getResources().getString(R.string.export_favorites), R.drawable.ic_upload));
        items.add(new ItemSetting(getResources().getString(R.string.import_favorites), R.drawable.ic_download));

        /* cache */
        items.add(new ItemSetting(getResources().getString(R.string.clear_cache), R.drawable.ic_trash));

        /* reset all settings */
        items.add(new ItemSetting(getResources().getString(R.string.reset_all_settings), R.drawable.ic_reset));

        /* support contact */
        if (HelpActivity.isSupportContactAvailable(this)) {
            items.add(new ItemSetting(getResources().getString(R.string.support_title), R.drawable.ic_feedback));
        }

        /* remote control help */
        items.add(new ItemSetting(getResources().getString(R.string.help_remote), R.drawable.ic_information));

        /* crash report */
        items.add(new ItemSetting(getResources().getString(R.string.crash_report_row), R.drawable.ic_shield_keyhole));

        /* privacy policy */
        items.add(new ItemSetting(getResources().getString(R.string.privacy_policy), R.drawable.ic_shield_keyhole));
        /* terms & conditions */
        items.add(new ItemSetting(getResources().getString(R.string.terms_and_conditions), R.drawable.ic_todo));

        /* update check */
        items.add(new ItemSetting(getResources().getString(R.string.update_check_row), R.drawable.ic_file_download));

        /* about */
        items.add(new ItemSetting(getResources().getString(R.string.about), R.drawable.ic_information));

        /* donate */
        items.add(new ItemSetting(getResources().getString(R.string.donate), R.drawable.ic_favorite));

        // The adapter replaces any earlier one, so calling this method again rebuilds the whole
        // list.
        SettingsAdapter adapter = new SettingsAdapter(this, items, new SettingItemClickListener(this, items, (byte) 14));
        recyclerView.setAdapter(adapter);

        // On TV boxes the back icon is hidden in onCreate, and focusing the list gives key
        // navigation a starting point.
        if (Boolean.TRUE.equals(isTvBox)) {
            recyclerView.requestFocus();
        }
    }

    /** Shows a toast and returns true when the provider sets this key. */
    public final boolean blockIfProviderLocked(String key) {
        // Returns false without a toast when the key is not provider-managed. showLanguageDialog
        // and showToggleDialog return early on true, so a locked setting never opens its picker.
        if (!settings.isRemoteManaged(key)) return false;
        Toast.makeText(this, R.string.set_by_provider, Toast.LENGTH_SHORT).show();
        return true;
    }

    /** A tag appended to a row's value, stating it is provider-controlled. */
    public final String providerLockSuffix(String key) {
        // Gives two spaces, a middle dot, a space and the set_by_provider text. For example, a
        // locked size row reads "size label:  value  · provider text". Keys that are not managed
        // get an empty string, so their rows are unchanged.
        return settings.isRemoteManaged(key) ? "  \u00b7 "
                + getString(R.string.set_by_provider) : "";
    }

    /**
     * Clears the in-memory EPG cache and the cached EPG grid files, then flags a recreate.
     */
    public final void clearEpgCache() {
        // Everything sits in one try block. An exception at any step skips the remaining steps,
        // including the recreate flag and the toast, with no message.
        try {
            // in-memory EPG cache
            VariantHolder cache = ChannelListAdapter.memoryCache;
            // Locking the shared holder keeps both map clears inside one critical section for any
            // code that synchronizes on the same object.
            synchronized (cache) {
                ((HashMap) cache.primary).clear();
                ((HashMap) cache.secondary).clear();
            }
            // cached EPG grid files; the directory itself is kept
            deleteRecursively(new File(getFilesDir(), "epg_grid"), false);
            // flag a recreate so screens rebuild against the cleared state
            Callback.setIsRecreate(true);
            Toast.makeText(this, R.string.misc_epg_refreshed,
                    Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
        }
    }

    /**
     * Subtitle style dialog: size, color, background, position and smart translate rows,
     * with a live preview strip above them.
     */
    public final void showSubtitleStyleDialog() {
        // The row label arrays come from resources. Their lengths bound the clampIndex calls
        // below, so each stored index that is out of range shows the first label.
        final String[] labels = getResources().getStringArray(R.array.sub_size_labels);
        final String[] colorLabels = getResources().getStringArray(R.array.sub_color_labels);
        final String[] bgLabels = getResources().getStringArray(R.array.sub_bg_labels);
        final String[] posLabels = getResources().getStringArray(R.array.sub_pos_labels);
        // provider-set rows show the provider's value
        final boolean sizeLocked = settings.isRemoteManaged("sub_size");
        final boolean bgLocked = settings.isRemoteManaged("sub_bg");
        final boolean posLocked = settings.isRemoteManaged("sub_pos");
        final boolean smartLocked = settings.isRemoteManaged("sub_smart");
        final boolean colorLocked = settings.isRemoteManaged("sub_color");
        SharedPreferences preferences = (SharedPreferences) settings.preferences;
        // When locked, the provider override gets the stored value (default true) as its fallback.
        // When unlocked, the stored value is used directly, and a missing key reads as on.
        final boolean smartOn = smartLocked
                ? settings.getOverrides().overrideBoolean("sub_smart",
                        preferences.getBoolean("sub_smart", true))
                : preferences.getBoolean("sub_smart", true);
        // stored position falls back to 1 when outside 0..2
        int position;
        // The locked path takes the session's position without the 0..2 check. The row then uses
        // position modulo the label count, so with three labels a value of 4 would show label 1.
        if (posLocked) {
            position = settings.getSubPosition();
        } else {
            position = preferences.getInt("sub_pos", 1);
            if (position < 0 || position > 2) {
                position = 1;
            }
        }
        // Rows are listed in this order: size, color, background, position, translate. Each locked
        // row reads from the session getters, and each unlocked one reads the raw preference with
        // its own default: size 1, color 0, background 0.
        final String[] rows = {
                getString(R.string.subtitle_size) + ":  "
                        + labels[clampIndex(sizeLocked
                                ? settings.getSubSize()
                                : preferences.getInt("sub_size", 1), labels.length)]
                        + providerLockSuffix("sub_size"),
                getString(R.string.subtitle_color) + ":  "
                        + colorLabels[clampIndex(colorLocked ? settings.getSubColor()
                                : preferences.getInt("sub_color", 0), colorLabels.length)]
                        + providerLockSuffix("sub_color"),
                getString(R.string.subtitle_background) + ":  "
                        + bgLabels[clampIndex(bgLocked ? settings.getSubBackground()
                                : preferences.getInt("sub_bg", 0), bgLabels.length)]
                        + providerLockSuffix("sub_bg"),
                getString(R.string.subtitle_position) + ":  "
                        + posLabels[position % posLabels.length]
                        + providerLockSuffix("sub_pos"),
                getString(R.string.subtitle_translate) + ":  " + (smartOn ? "On" : "Off")
                        + providerLockSuffix("sub_smart")};

        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        // Views are built with the builder's context so they take the dialog's theme.
        final Context ctx = builder.getContext();
        // preview text sizes, colors and backgrounds, by saved index
        final int[] sizes = {14, 18, 22, 28};
        final int[] colors = {0xFFFFFFFF, 0xFFFFE000, 0xFF4BE04B, 0xFF4BD6FF};
        final int[] bgs = {0xC7000000, 0x73000000, 0x00000000};
        // title plus a live preview strip above the rows
        float dp = getResources().getDisplayMetrics().density;
        // Dimensions are given in dp and converted with the display density. At density 2.0, pad
        // is 32px and the preview height below is 220px.
        int pad = (int) (16 * dp);
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, (int) (8 * dp));
        TextView title = new TextView(ctx);
        title.setText(R.string.subtitle_style);
        title.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 20);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        root.addView(title);
        // preview strip, bottom-padded by the saved subtitle position
        LinearLayout preview = new LinearLayout(ctx);
        preview.setOrientation(LinearLayout.VERTICAL);
        int previewHeight = (int) (110 * dp);
        preview.setGravity(android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL);
        preview.setBackgroundColor(0xFF37474F);
        // Position 0 uses a bottom fraction of 0.01, position 2 uses 0.20333333, and any other
        // value uses 0.05333333. At a 220px preview height this gives round(2.2)=2px,
        // round(44.73)=45px, or round(11.73)=12px for position 1.
        int savedPosition = settings.getSubPosition();
        float bottomFraction;
        if (savedPosition == 0) {
            bottomFraction = 0.01F;
        } else {
            bottomFraction = savedPosition == 2 ? 0.20333333F : 0.05333333F;
        }
        preview.setPadding(pad, 0, pad,
                Math.round(bottomFraction * previewHeight));
        LinearLayout.LayoutParams previewLp =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, previewHeight);
        // Bottom gravity plus bottom padding places the sample near the strip's lower edge, and
        // the 10dp top margin separates the strip from the title.
        previewLp.topMargin = (int) (10 * dp);
        TextView sample = new TextView(ctx);
        sample.setText(R.string.subtitle_preview);
        sample.setGravity(android.view.Gravity.CENTER);
        sample.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP,
                sizes[clampIndex(settings.getSubSize(), sizes.length)]);
        sample.setTextColor(colors[clampIndex(settings.getSubColor(), colors.length)]);
        sample.setBackgroundColor(bgs[clampIndex(settings.getSubBackground(), bgs.length)]);
        sample.setShadowLayer(2f, 1f, 1f, android.graphics.Color.BLACK);
        // The sample gets 6dp of padding on the sides and 2dp on the top and bottom, so its
        // background color shows as a tight box around the text.
        int h = (int) (6 * dp), v = (int) (2 * dp);
        sample.setPadding(h, v, h, v);
        preview.addView(sample);
        root.addView(preview, previewLp);
        // The title text and the preview strip together stand in for a plain dialog title, so the
        // preview stays above the row list.
        builder.params.customTitleView = root;
        // The listener gets all five lock flags and the four label arrays, so it can work with the
        // same indexes and locks that built the row text.
        builder.setItems(rows, new SubtitleStyleListener(
                this, sizeLocked, colorLocked, bgLocked, posLocked, smartLocked, labels, colorLabels,
                bgLabels, posLabels));

        builder.setPositiveButton(R.string.save, new CancelClickListener((byte) 6)).show();
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, a missing intent or a missing URI returns before any database work.
        if (resultCode != android.app.Activity.RESULT_OK || data == null) return;
        Uri uri = data.getData();
        if (uri == null) return;
        LocalDatabase db = new LocalDatabase(this);
        // 1001: export favorites, 1002: import favorites
        if (requestCode == 1001) {
            try {
                // getBytes uses the platform default charset. If either the stream or the JSON is
                // null, nothing is written and no toast is shown.
                String json = db.exportFavorites();
                OutputStream os = getContentResolver().openOutputStream(uri);
                if (os != null && json != null) {
                    os.write(json.getBytes());
                    os.close();
                    Toast.makeText(this, R.string.favorites_exported, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(this, R.string.export_failed, Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 1002) {
            try {
                // readLine strips line terminators and nothing is appended in their place, so the
                // file's lines are joined directly before importFavorites parses them. The reader
                // uses the platform default charset.
                InputStream is = getContentResolver().openInputStream(uri);
                if (is != null) {
                    BufferedReader r = new BufferedReader(new InputStreamReader(is));
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = r.readLine()) != null) sb.append(line);
                    r.close();
                    is.close();
                    // The toast reflects importFavorites' boolean result, and any exception thrown
                    // while reading shows the same failure message.
                    boolean ok = db.importFavorites(sb.toString());
                    Toast.makeText(this, ok ? R.string.favorites_imported : R.string.import_failed,
                            Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(this, R.string.import_failed, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);

        // The insets listener goes on the theme_bg root, the same view that then gets the theme
        // background resource.
        View root = findViewById(R.id.theme_bg);
        InsetsListener3 insetsListener = new InsetsListener3((byte) 10);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(root, insetsListener);

        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);

        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        // This must be set before the back-icon check and before buildSettingsList, because both
        // read it.
        isTvBox = DeviceUtils.isTvBox(this);

        findViewById(R.id.iv_back_page).setOnClickListener(new BackClickListener(this, (byte) 25));

        if (Boolean.TRUE.equals(isTvBox)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        // The session has to exist before buildSettingsList, which reads the login type,
        // preferences and overrides from it.
        settings = new SettingsSession(this, (byte) 1);
        recyclerView = findViewById(R.id.rv);

        GridLayoutManager layoutManager;
        // Landscape uses four columns and portrait uses two. The constructor's span count of 1 is
        // replaced right away by setSpanCount.
        if (DeviceUtils.isLandscape(this)) {
            layoutManager = new GridLayoutManager(this, 1);
            layoutManager.setSpanCount(4);
            recyclerView.setLayoutManager(layoutManager);
        } else {
            layoutManager = new GridLayoutManager(this, 1);
            layoutManager.setSpanCount(2);
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setNestedScrollingEnabled(false);

        buildSettingsList();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are handled only on ACTION_DOWN. Back finishes this screen and Home goes
        // through ThemeUtils.openHome. Every other key or action goes to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    finish();
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_HOME:
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    ThemeUtils.openHome(this);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        // The UI flag is cleared before recreate, so the new instance's onResume does not recreate
        // again. The general recreate flag is raised, which is the same flag clearEpgCache sets.
        if (Boolean.TRUE.equals(Callback.getIsRecreateUi())) {
            Callback.setIsRecreateUi(false);
            Callback.setIsRecreate(true);
            recreate();
        }
        super.onResume();
    }

    /** Audio or subtitle default-language picker, opened on the stored code. */
    public final void showLanguageDialog(int titleRes, boolean subtitle) {
        // The lock key is pref_sub or pref_audio, but the value is stored under pref_sub_lang or
        // pref_audio_lang.
        final String key = subtitle ? "pref_sub" : "pref_audio";
        if (blockIfProviderLocked(key)) return;
        // Codes and names are parallel arrays, and the empty code means Auto. The subtitle list
        // has an extra "off" at index 1, so "en" sits at index 2 for subtitles but at index 1 for
        // audio.
        final String[] codes = subtitle
                ? new String[]{"", "off", "en", "ar", "fr", "es", "de", "tr", "it", "pt", "ru"}
                : new String[]{"", "en", "ar", "fr", "es", "de", "tr", "it", "pt", "ru"};
        final String[] names = subtitle
                ? new String[]{"Auto", "Off", "English", "Arabic", "French", "Spanish", "German", "Turkish", "Italian", "Portuguese", "Russian"}
                : new String[]{"Auto", "English", "Arabic", "French", "Spanish", "German", "Turkish", "Italian", "Portuguese", "Russian"};
        SharedPreferences preferences = (SharedPreferences) settings.preferences;
        String stored = subtitle
                ? preferences.getString("pref_sub_lang", "") : preferences.getString("pref_audio_lang", "");
        // If the stored code is missing or not in the list, checked stays 0, which is Auto. For
        // example, a stored "de" selects index 5 for audio and index 6 for subtitles.
        String value = stored != null ? stored : "";
        int checked = 0;
        for (int i = 0; i < codes.length; i++) {
            if (codes[i].equals(value)) {
                checked = i;
                break;
            }
        }

        AlertDialogBuilder b = new AlertDialogBuilder(this);
        b.setTitle(titleRes);
        // Choice taps pass no listener. The save button's LanguageSelectListener receives the
        // codes array, which lines up index for index with names.
        b.setSingleChoiceItems(names, checked, null);
        b.setPositiveButton(R.string.save,
                        new LanguageSelectListener(this, subtitle, codes))
                .setNegativeButton(R.string.cancel, new DismissClickListener((byte) 29)).show();
    }

    /** On/off picker for a single setting. */
    public final void showToggleDialog(int titleRes, String key, boolean current,
                                       ConfigHolder onSave) {
        if (blockIfProviderLocked(key)) return;
        // Index 0 is Off and index 1 is On, so current picks the preselected choice. The onSave
        // holder is wrapped in DialogListener for the save button.
        String[] opts = {getString(R.string.misc_off), getString(R.string.misc_on)};
        AlertDialogBuilder b = new AlertDialogBuilder(this);
        b.setTitle(titleRes);
        b.setSingleChoiceItems(opts, current ? 1 : 0, null);
        b.setPositiveButton(R.string.save,
                        new DialogListener(onSave, (byte) 7))
                .setNegativeButton(R.string.cancel, new CancelClickListener((byte) 8)).show();
    }

}
