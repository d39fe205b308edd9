/*
 * Covers the line profile screen. It refreshes a line stored with blank status and zero expiry
 * from the stub server, checks the fields it shows, and copies the device id to the clipboard. It
 * also checks that an expired line shows the server's status, and that delete-account leads
 * through a continue dialog to a close dialog.
 */
package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.nemosofts.utils.DeviceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import lantevik.streambox.activity.ProfileActivity;
import unnamed.AlertDialogWrapper;

/** The line profile shows the stored line, refreshes it from the Xtream server and copies the device id. */
public class ProfileTest extends LineTestCase {

    /**
     * Reads the text of one TextView on the profile screen by its view id.
     */
    private static String text(ProfileActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void refreshesTheLineFromTheServerAndCopiesDeviceId() {
        // Status is stored empty and expiry as 0, so the Active status and future expiry checked
        // below can only have come from the server refresh.
        logIn("demo", "", "0");
        ProfileActivity a = launch(ProfileActivity.class);
        assertTrue(await(() -> "Active".equals(prefs().getString("status", ""))));
        // exp_date is in epoch seconds and must lie after the current time divided by 1000.
        assertTrue(Long.parseLong(prefs().getString("exp_date", "0")) > System.currentTimeMillis() / 1000);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_active).getVisibility());
        // With a real expiry in place, the card must show a date rather than the unlimited label.
        assertNotEquals(a.getString(R.string.unlimited), text(a, R.id.tv_card_expiry));
        assertEquals("demo", text(a, R.id.tv_profile_name));
        assertEquals("0 / 2", text(a, R.id.tv_active_connections));
        assertEquals("xtream.example:80", text(a, R.id.tv_profile_server));

        a.findViewById(R.id.ll_profile_device).performClick();
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the id that DeviceUtils reports for this activity.
        assertEquals(DeviceUtils.getDeviceID(a), clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void expiredLineShowsTheServersStatus() {
        // The stored status says Active, but the screen must show the server's Expired and hide
        // the active badge.
        logIn("expired", "Active", "1577836800");
        ProfileActivity a = launch(ProfileActivity.class);
        assertTrue(await(() -> "Expired".equals(text(a, R.id.tv_active_none))));
        assertEquals(View.GONE, a.findViewById(R.id.tv_active).getVisibility());
    }

    @Test
    public void deleteAccountAsksThenShowsTheDeleteRequestCode() {
        logIn("demo", "", "0");
        ProfileActivity a = launch(ProfileActivity.class);
        a.findViewById(R.id.btn_delete_account).performClick();
        // The first dialog's positive button is labelled continue, and pressing it replaces that
        // dialog with one whose positive button is labelled close.
        Button next = ((AlertDialogWrapper) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(a.getString(R.string.p2_continue), next.getText().toString());
        next.performClick();
        Button close = ((AlertDialogWrapper) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(a.getString(R.string.p2_close), close.getText().toString());
    }
}
