/*
 * Drives DialogActivity through its "from" extra and checks the gate dialog it shows. Each refusal
 * opens a showing dialog whose title and message come from string resources, and its no or close
 * control finishes the activity. The upgrade prompt's no instead keeps the activity and moves on
 * to the login choice. An empty reason with a saved autologin goes straight to the home screen.
 * The dialog is read through the static DialogHelper.currentDialog, so every check must run after
 * the open that produced it and before another open replaces it.
 */
package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import lantevik.streambox.activity.DialogActivity;
import lantevik.streambox.activity.SelectPlayerActivity;
import lantevik.streambox.activity.ui.OneUIActivity;
import unnamed.DialogHelper;

/** The blocking gate dialogs DialogActivity shows for the launcher's refusals. */
public class GateDialogTest extends AppTestCase {

    /**
     * Starts DialogActivity with the gate reason in the "from" extra, which is what picks the
     * dialog it shows.
     */
    private static DialogActivity open(String from) {
        return launch(DialogActivity.class, new Intent(app(), DialogActivity.class).putExtra("from", from));
    }

    /**
     * Reads a text view of whatever dialog DialogHelper.currentDialog holds when called, so it
     * must follow the open whose dialog is meant.
     */
    private static String text(int id) {
        return ((TextView) DialogHelper.currentDialog.findViewById(id)).getText().toString();
    }

    @Test
    public void developerModeBlocksAndNoLeavesTheApp() {
        DialogActivity a = open("developer");
        assertTrue(DialogHelper.currentDialog.isShowing());
        assertEquals(a.getString(R.string.developer_mode), text(R.id.tv_dialog_title));
        assertEquals(a.getString(R.string.turn_off_developer_mode), text(R.id.tv_dialog_msg));
        DialogHelper.currentDialog.findViewById(R.id.tv_dialog_no).performClick();
        // A finishing activity is how the test sees the app being left.
        assertTrue(a.isFinishing());
    }

    @Test
    public void vpnAndMaintenanceBlockAndCloseLeavesTheApp() {
        DialogActivity vpn = open("vpn");
        assertEquals(vpn.getString(R.string.sniffing_detected), text(R.id.tv_dialog_title));
        DialogHelper.currentDialog.findViewById(R.id.iv_dialog_close).performClick();
        assertTrue(vpn.isFinishing());

        // This second open replaces currentDialog, so the vpn checks above had to be done before
        // it.
        DialogActivity maintenance = open("maintenance");
        assertEquals(maintenance.getString(R.string.maintenance), text(R.id.tv_dialog_title));
        assertEquals(maintenance.getString(R.string.temporarily_down_for_maintenance), text(R.id.tv_dialog_title_sub));
        DialogHelper.currentDialog.findViewById(R.id.tv_dialog_no).performClick();
        assertTrue(maintenance.isFinishing());
    }

    @Test
    public void cancelledUpgradeMovesOnToTheLoginChoice() {
        DialogActivity a = open("upgrade");
        assertEquals(a.getString(R.string.upgrade), text(R.id.tv_dialog_title));
        DialogHelper.currentDialog.findViewById(R.id.tv_dialog_no).performClick();
        // Unlike the other gates, no keeps the activity alive.
        assertFalse(a.isFinishing());
        // The next screen is started from delayed work on the main looper, so the looper is run
        // two seconds ahead before it is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(SelectPlayerActivity.class.getName(), nextScreen(a).getComponent().getClassName());
    }

    @Test
    public void savedLoginWithAutologinEntersHomeAtOnce() {
        // commit writes synchronously, so the saved login is in place before DialogActivity reads
        // it on open.
        prefs().edit().putString("login_type", "one_ui").putBoolean("first_open", false)
                .putBoolean("autologin", true).commit();
        // An empty reason passes every gate; with login type one_ui, first_open false and
        // autologin set, OneUIActivity starts with no dialog to answer.
        DialogActivity a = open("");
        assertEquals(OneUIActivity.class.getName(), nextScreen(a).getComponent().getClassName());
    }
}
