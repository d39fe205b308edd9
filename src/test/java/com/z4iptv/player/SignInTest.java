package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import lantevik.streambox.activity.OpenVPNActivity;
import lantevik.streambox.activity.SignInActivity;
import lantevik.streambox.activity.SignInCodeActivity;
import lantevik.streambox.activity.SignInDeviceActivity;
import lantevik.streambox.activity.TrialAccountActivity;
import lantevik.streambox.activity.UsersListActivity;
import lantevik.streambox.activity.ui.OneUIActivity;
import server.StubServers;
import unnamed.LocalDatabase;

/** Sign-in with Xtream credentials, an activation code, and the device id or pairing code. */
public class SignInTest extends AppTestCase {

    private static SignInActivity signIn(String from, String user, String pass, String url) {
        SignInActivity a = launch(SignInActivity.class, new Intent(app(), SignInActivity.class).putExtra("from", from));
        a.anyNameInput.setText("My line");
        a.userNameInput.setText(user);
        a.passwordInput.setText(pass);
        a.urlInput.setText(url);
        a.findViewById(R.id.ll_btn_add).performClick();
        return a;
    }

    private static void assertEnteredHome(android.app.Activity a, String loginType) {
        Intent next = nextScreen(a);
        assertNotNull(next);
        assertEquals(OneUIActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(loginType, prefs().getString("login_type", ""));
        assertTrue(prefs().getBoolean("islogged", false));
        assertTrue(prefs().getBoolean("autologin", false));
        try (Cursor c = new LocalDatabase(app()).database.query("users", null, null, null, null, null, null)) {
            assertEquals(1, c.getCount());
        }
    }

    @Test
    public void xtreamLoginStoresTheLineAndEntersHome() {
        SignInActivity a = signIn("xtream", "demo", "demo", "xtream.example/");
        assertEnteredHome(a, "one_ui");
        assertEquals("Active", prefs().getString("status", ""));
    }

    @Test
    public void switchingToAUserSavedWithoutSchemeLogsIn() {
        assertEnteredHome(signIn("xtream", "demo", "demo", "xtream.example"), "one_ui");
        UsersListActivity users = launch(UsersListActivity.class);
        assertTrue(await(() -> users.users.size() == 1));
        RecyclerView rv = users.recyclerView;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 1000);
        rv.getChildAt(0).findViewById(R.id.rl_user).performClick();
        assertNotNull(nextScreen(users));
        assertEquals("Login successfully.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void streamLoginIsStoredAsStreamWithoutTrialButton() {
        SignInActivity a = signIn("stream", "demo", "demo", "http://xtream.example");
        assertEquals(View.GONE, a.findViewById(R.id.btn_lines).getVisibility());
        assertEnteredHome(a, "stream");
    }

    @Test
    public void savedServerChipReplacesTheUrlField() {
        prefs().edit().putBoolean("is_xui_dns", true).commit();
        LocalDatabase db = new LocalDatabase(app());
        android.content.ContentValues dns = new android.content.ContentValues();
        dns.put("dns_title", db.crypto.encryptString("Stub TV"));
        dns.put("dns_base", db.crypto.encryptString("http://xtream.example"));
        db.database.insert("tbl_dns_xui", null, dns);
        SignInActivity a = launch(SignInActivity.class, new Intent(app(), SignInActivity.class).putExtra("from", "xtream"));
        RecyclerView rv = a.findViewById(R.id.rv_dns);
        rv.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 2000, 200);
        assertEquals("Stub TV", ((TextView) rv.getChildAt(1)).getText().toString());
        rv.getChildAt(1).performClick();
        assertEquals(View.GONE, a.urlLayout.getVisibility());
        a.anyNameInput.setText("My line");
        a.userNameInput.setText("demo");
        a.passwordInput.setText("demo");
        a.findViewById(R.id.ll_btn_add).performClick();
        assertEnteredHome(a, "one_ui");
    }

    @Test
    public void sideButtonsOpenTheirScreensAndFlagsHideThem() {
        SignInActivity a = launch(SignInActivity.class, new Intent(app(), SignInActivity.class).putExtra("from", "xtream"));
        a.findViewById(R.id.btn_lines).performClick();
        assertEquals(TrialAccountActivity.class.getName(), nextScreen(a).getComponent().getClassName());
        a.findViewById(R.id.btn_vpn).performClick();
        assertEquals(OpenVPNActivity.class.getName(), nextScreen(a).getComponent().getClassName());

        prefs().edit().putBoolean("is_trial", false).putBoolean("is_oven", false).commit();
        SignInActivity b = launch(SignInActivity.class, new Intent(app(), SignInActivity.class).putExtra("from", "xtream"));
        assertEquals(View.GONE, b.findViewById(R.id.btn_lines).getVisibility());
        assertEquals(View.GONE, b.findViewById(R.id.btn_vpn).getVisibility());
    }

    @Test
    public void wrongPasswordShowsMessageAndStays() {
        SignInActivity a = signIn("xtream", "demo", "wrong", "http://xtream.example");
        assertTrue(await(() -> a.getString(R.string.err_login_not_incorrect).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_add).getVisibility());
        assertFalse(prefs().getBoolean("islogged", false));
        assertFalse(a.isFinishing());
    }

    @Test
    public void serverThatNeverAnswersEndsInTheLoginMessage() throws Exception {
        // The connection is accepted (by the backlog) but no reply comes; the client's 20 s read timeout ends it.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            SignInActivity a = signIn("xtream", "demo", "demo", "http://127.0.0.1:" + silent.getLocalPort());
            BooleanSupplier refused = () -> a.getString(R.string.err_login_not_incorrect).equals(ShadowToast.getTextOfLatestToast());
            assertTrue(await(refused) || await(refused));
            assertFalse(prefs().getBoolean("islogged", false));
        }
    }

    @Test
    public void emptyFieldMakesNoCall() {
        SignInActivity a = signIn("xtream", "demo", "", "http://xtream.example");
        assertNotNull(a.passwordInput.getError());
        assertEquals(View.GONE, a.findViewById(R.id.pb_add).getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void activationCodeLogsInItsLine() {
        SignInCodeActivity a = launch(SignInCodeActivity.class);
        a.activationCodeInput.setText("123456789012");
        a.findViewById(R.id.ll_btn_add).performClick();
        assertEnteredHome(a, "stream");
    }

    @Test
    public void wrongOrEmptyActivationCodeIsRefused() {
        SignInCodeActivity a = launch(SignInCodeActivity.class);
        a.findViewById(R.id.ll_btn_add).performClick();
        assertNotNull(a.activationCodeInput.getError());
        a.activationCodeInput.setText("000000000000");
        a.findViewById(R.id.ll_btn_add).performClick();
        assertTrue(await(() -> a.getString(R.string.err_activation_code_incorrect).equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(prefs().getBoolean("islogged", false));
    }

    @Test
    public void pairingCodeCheckLogsInTheAttachedLine() {
        app().getSharedPreferences("z4_pair", 0).edit().putString("pair_code", "PAIR2345").commit();
        SignInDeviceActivity a = launch(SignInDeviceActivity.class);
        assertEquals("PAIR-2345", ((TextView) a.findViewById(R.id.tv_pair_code)).getText().toString());
        a.findViewById(R.id.btn_check_now).performClick();
        assertEnteredHome(a, "stream");
    }

    @Test
    public void unknownPairingCodeKeepsWaitingAndBadStoredCodeIsReplaced() {
        app().getSharedPreferences("z4_pair", 0).edit().putString("pair_code", "bad").commit();
        SignInDeviceActivity a = launch(SignInDeviceActivity.class);
        String code = app().getSharedPreferences("z4_pair", 0).getString("pair_code", "");
        assertTrue(code.matches("[A-Z2-9]{8}"));
        assertEquals(code, a.pairCode);
        a.findViewById(R.id.btn_check_now).performClick();
        assertTrue(await(() -> !a.requestInFlight));
        assertTrue(a.users.isEmpty());
        assertFalse(prefs().getBoolean("islogged", false));
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void pairingPollsStopAfterTwelveTriesAndWait() {
        SignInDeviceActivity a = launch(SignInDeviceActivity.class);
        for (int i = 0; i < 14 && !a.stillWaiting; i++) {
            assertTrue(await(() -> a.retryEnabled && !a.requestInFlight));
            ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        }
        assertTrue(a.stillWaiting);
        assertEquals(12, a.retryCount);
        assertEquals(a.getString(R.string.p2_pair_still_waiting), a.statusText.getText().toString());
    }

    @Test
    public void userBoundToTheDeviceIdIsListedAndLogsInOnTap() {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "dev-h1-test");
        StubServers.panel.linkDevice("dev-h1-test", "demo", "demo", "http://xtream.example");
        SignInDeviceActivity a = launch(SignInDeviceActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv);
        assertTrue(await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1));
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        rv.getChildAt(0).findViewById(R.id.rl_user).performClick();
        assertEnteredHome(a, "stream");
    }
}
