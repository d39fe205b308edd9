/*
 * Robolectric tests of the settings hub and its sub-screens. Hub rows are found by title in the
 * adapter's item list, then scrolled to, laid out and clicked. Provider features are written as
 * JSON under z4_features before launch, or fetched by LauncherActivity, and they turn rows on,
 * preset values or lock them. Locked values show a set-by-provider toast and are never saved.
 * Feedback and the legal pages go through the stub servers, so those tests wait on asynchronous
 * replies.
 */
package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import lantevik.streambox.activity.AboutUsActivity;
import lantevik.streambox.activity.LauncherActivity;
import lantevik.streambox.activity.OpenVPNActivity;
import lantevik.streambox.activity.SettingActivity;
import lantevik.streambox.activity.SettingFormatActivity;
import lantevik.streambox.activity.SettingGeneralActivity;
import lantevik.streambox.activity.SettingTimeFormatActivity;
import lantevik.streambox.activity.SettingUIActivity;
import lantevik.streambox.activity.WebActivity;
import lantevik.streambox.callback.Callback;
import lantevik.streambox.item.ItemSetting;
import server.StubServers;
import unnamed.SettingsAdapter;

/** The about screen, the settings hub and the sub-settings. */
public class SettingsTest extends AppTestCase {

    /**
     * Reads names from the adapter's items instead of from the views, so rows that are off screen
     * count too.
     */
    private static List<String> rows(SettingActivity a) {
        List<String> names = new ArrayList<>();
        for (ItemSetting item : ((SettingsAdapter) a.recyclerView.getAdapter()).items) names.add(item.getName());
        return names;
    }

    /**
     * Finds the row's position by its title, scrolls there, and lays the list out at 1080 by 1920
     * so that a view holder exists at that position. findViewHolderForAdapterPosition returns null
     * for a position that has not been laid out. The click goes to the row's rl_clear view.
     */
    static void clickRow(SettingActivity a, int title) {
        int pos = rows(a).indexOf(a.getString(title));
        assertTrue(pos >= 0);
        RecyclerView rv = a.recyclerView;
        rv.scrollToPosition(pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.rl_clear).performClick();
    }

    @Test
    public void aboutFromTheHubAfterALaunchShowsPanelDetailsAndCopiesDeviceId() {
        // The device id is fixed so that the copied clip can be compared with a known value.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "dev-30");
        launch(LauncherActivity.class);
        // app_author is written by the launcher's panel fetch, so once it is non-empty the panel
        // details are in prefs.
        assertTrue(await(() -> !prefs().getString("app_author", "").isEmpty()));
        // A blank website is shown as N/A on the about screen.
        prefs().edit().putString("app_website", "").apply();
        SettingActivity hub = launch(SettingActivity.class);
        clickRow(hub, R.string.about);
        AboutUsActivity about = launch(AboutUsActivity.class, nextScreen(hub));
        assertEquals("Stub Media", about.tvCompany.getText().toString());
        assertEquals("support@service.example", about.tvEmail.getText().toString());
        assertEquals("N/A", about.tvWebsite.getText().toString());
        about.findViewById(R.id.ll_about_device).performClick();
        ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("dev-30", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void panelFeaturesTurnRowsOn() {
        launch(LauncherActivity.class);
        // The launcher's panel fetch fills z4_features. Once downloads appears in it, the UI
        // screen shows the download checkbox and the hub lists notifications.
        assertTrue(await(() -> prefs().getString("z4_features", "").contains("downloads")));
        SettingUIActivity ui = launch(SettingUIActivity.class);
        assertEquals(View.VISIBLE, ui.findViewById(R.id.cbox_download).getVisibility());
        assertTrue(rows(launch(SettingActivity.class)).contains(app().getString(R.string.notifications)));
    }

    @Test
    public void providerTimeFormatIsShownAsSet() {
        // A feature sits under f, then its name, then android, with m on and value v. Here v is
        // 12, so the 12-hour button rd_1 is checked and its label ends with the set-by-provider
        // text.
        prefs().edit().putString("z4_features", "{\"f\":{\"time_format\":{\"android\":{\"m\":\"on\",\"v\":\"12\",\"l\":1}}}}").apply();
        SettingTimeFormatActivity format = launch(SettingTimeFormatActivity.class);
        RadioButton twelve = format.findViewById(R.id.rd_1);
        assertTrue(twelve.isChecked());
        assertTrue(twelve.getText().toString().endsWith(app().getString(R.string.set_by_provider)));
    }

    @Test
    public void hubRowsOpenTheirScreens() {
        SettingActivity hub = launch(SettingActivity.class);
        clickRow(hub, R.string.about);
        assertEquals(AboutUsActivity.class.getName(), nextScreen(hub).getComponent().getClassName());
        clickRow(hub, R.string.vpn);
        assertEquals(OpenVPNActivity.class.getName(), nextScreen(hub).getComponent().getClassName());
        clickRow(hub, R.string.general_setting);
        assertEquals(SettingGeneralActivity.class.getName(), nextScreen(hub).getComponent().getClassName());
    }

    @Test
    public void hubRowsFollowLoginTypeAndFlags() {
        // With no billing JSON, VPN and billing switched off and a playlist login, the VPN,
        // upgrade and stream-format rows drop out, while multiple screen remains.
        Callback.setBillingJson("");
        prefs().edit().putBoolean("is_oven", false).putBoolean("billing_android", false)
                .putString("login_type", "playlist").apply();
        List<String> names = rows(launch(SettingActivity.class));
        assertFalse(names.contains(app().getString(R.string.vpn)));
        assertFalse(names.contains(app().getString(R.string.upgrade_subscription)));
        assertFalse(names.contains(app().getString(R.string.stream_format)));
        assertTrue(names.contains(app().getString(R.string.multiple_screen)));
    }

    @Test
    public void providerLockedRowOpensNoDialog() {
        // A locked names_only feature turns the list_style row into a toast, and the dialog it
        // would open never appears.
        prefs().edit().putString("z4_features", "{\"f\":{\"names_only\":{\"android\":{\"m\":\"on\",\"l\":true}}}}").apply();
        SettingActivity hub = launch(SettingActivity.class);
        clickRow(hub, R.string.list_style);
        assertEquals(app().getString(R.string.set_by_provider), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void generalSettingsSaveRowsToPrefs() {
        SettingGeneralActivity general = launch(SettingGeneralActivity.class);
        ((EditText) general.findViewById(R.id.et_agent)).setText("StubAgent/1");
        ((CheckBox) general.findViewById(R.id.cbox_autoplay_episode)).setChecked(false);
        general.findViewById(R.id.ll_btn_save).performClick();
        assertEquals("StubAgent/1", prefs().getString("agent_name", ""));
        assertFalse(prefs().getBoolean("is_autoplay_epg", true));
        assertEquals(app().getString(R.string.setting_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void providerLockKeepsGeneralValue() {
        // The stored false is replaced on screen by the provider's on value, and the box is
        // disabled. After a save the stored false is still there, so a lock changes only what is
        // shown.
        prefs().edit().putBoolean("is_autoplay_epg", false)
                .putString("z4_features", "{\"f\":{\"autoplay_next\":{\"android\":{\"m\":\"on\",\"l\":true}}}}").apply();
        SettingGeneralActivity general = launch(SettingGeneralActivity.class);
        CheckBox autoplay = general.findViewById(R.id.cbox_autoplay_episode);
        assertTrue(autoplay.isChecked());
        assertFalse(autoplay.isEnabled());
        general.findViewById(R.id.ll_btn_save).performClick();
        assertFalse(prefs().getBoolean("is_autoplay_epg", true));
    }

    @Test
    public void formatSavesUnlessProviderLocksIt() {
        SettingFormatActivity format = launch(SettingFormatActivity.class);
        format.findViewById(R.id.rd_3).performClick();
        format.findViewById(R.id.ll_btn_save).performClick();
        // The third button, rd_3, is saved as 2, so the buttons map to zero-based values. A
        // successful save closes the screen.
        assertEquals(2, prefs().getInt("live_format", 0));
        assertTrue(format.isFinishing());
        // Locking live_format makes the next save a refusal: it shows the toast, stores nothing
        // and leaves the screen open.
        prefs().edit().putString("z4_features", "{\"f\":{\"live_format\":{\"android\":{\"m\":\"on\",\"v\":1,\"l\":true}}}}").apply();
        format = launch(SettingFormatActivity.class);
        format.findViewById(R.id.rd_1).performClick();
        format.findViewById(R.id.ll_btn_save).performClick();
        assertEquals(app().getString(R.string.set_by_provider), ShadowToast.getTextOfLatestToast());
        assertFalse(format.isFinishing());
    }

    @Test
    public void feedbackIsPostedAsAReport() {
        SettingActivity hub = launch(SettingActivity.class);
        clickRow(hub, R.string.feedback);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) Shadows.shadowOf(dialog).getView()).setText("Channel list is slow");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The toast comes from the stub panel's reply, so it arrives only after the post has been
        // answered.
        assertTrue(await(() -> "Report received".equals(ShadowToast.getTextOfLatestToast())));
        // The stub panel records each posted form, and the message must be among them as
        // report_msg.
        assertTrue(StubServers.panel.posted.stream().anyMatch(r -> "Channel list is slow".equals(r.get("report_msg"))));
    }

    @Test
    public void privacyAndTermsPagesAreServed() throws Exception {
        SettingActivity hub = launch(SettingActivity.class);
        for (int row : new int[]{R.string.privacy_policy, R.string.terms_and_conditions}) {
            clickRow(hub, row);
            // The web screen is built from the intent the hub started, and setup runs it far
            // enough to load its URL. That URL is then fetched for real from the stub server, and
            // the page must begin with the row's own title.
            WebActivity web = Robolectric.buildActivity(WebActivity.class, nextScreen(hub)).setup().get();
            String url = Shadows.shadowOf(web.webView).getLastLoadedUrl();
            try (InputStream in = new URL(url).openStream()) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).startsWith(hub.getString(row)));
            }
        }
    }
}
