/*
 * Drives the upgrade screen's unlock-code dialog against the panel. Setup fixes the device id and
 * runs the access check, so the app holds an expired state and the panel's unlock settings. It
 * then opens the dialog from the upgrade screen's unlock entry. The tests cover a pasted but
 * unregistered code, a code refused before sending, the buy link, and a registered code that turns
 * access to paid. The last test restores the panel and the static access state so that later tests
 * start expired.
 */
package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.nemosofts.utils.DeviceUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import lantevik.streambox.activity.UpgradeActivity;
import lantevik.streambox.callback.Callback;
import lantevik.streambox.interfaces.AppAccessListener;
import server.StubServers;
import unnamed.AccessCheckTask;
import unnamed.ApiClient;

/** The unlock dialog from the upgrade screen; the panel redeems only a code the test registered, once. */
public class UnlockTest extends AppTestCase {
    private UpgradeActivity up;
    private Dialog dialog;

    @Before
    public void openDialog() {
        // A fixed ANDROID_ID gives a device id that the panel can key its access and unlock
        // records on.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "unlock-test-device");
        // The app's access check (as the splash runs it) finds the device expired and stores the panel's unlock settings.
        new AccessCheckTask(new AppAccessListener() {
            // The listener does nothing; the test waits on the static access state instead.
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd(String success, String verified, String state, String expiresOn, String daysLeft, String trial,
                              String title, String message, String url, String label, String request, String requested) {
            }
        }, new ApiClient(app(), (byte) 2).checkAppAccess(DeviceUtils.getDeviceID(app()))).execute();
        assertTrue(await(() -> "expired".equals(Callback.getAccessState())));
        up = launch(UpgradeActivity.class);
        View entry = up.findViewById(R.id.tv_up_unlock_code);
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        // The click opens the dialog before returning, so the latest shown dialog is the unlock
        // one.
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }

    private TextView status() {
        return dialog.findViewById(R.id.tv_unlock_status);
    }

    @Test
    public void pastedCodeIsRedeemedAndRefused() {
        ((ClipboardManager) up.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("code", " 0000-0000-0000-0000 "));
        // Pasting trims the clipboard's surrounding spaces, as the next assertion shows.
        dialog.findViewById(R.id.tv_unlock_paste).performClick();
        EditText code = dialog.findViewById(R.id.et_unlock_code);
        assertEquals("0000-0000-0000-0000", code.getText().toString());
        dialog.findViewById(R.id.tv_unlock_submit).performClick();
        View progress = dialog.findViewById(R.id.pb_unlock);
        // The progress bar shows at once, which means this well-formed code was sent to the panel.
        assertEquals(View.VISIBLE, progress.getVisibility());
        // The panel does not know this code, so the attempt ends with a status message while the
        // dialog stays open and access stays expired.
        assertTrue(await(() -> progress.getVisibility() == View.GONE && status().getVisibility() == View.VISIBLE));
        assertTrue(dialog.isShowing());
        assertEquals("expired", Callback.getAccessState());

        // Remove clears both the field and the previous status.
        dialog.findViewById(R.id.tv_unlock_remove).performClick();
        assertEquals("", code.getText().toString());
        assertEquals(View.GONE, status().getVisibility());
    }

    @Test
    public void malformedCodeIsNotSent() {
        EditText code = dialog.findViewById(R.id.et_unlock_code);
        code.setText("0000-0000-0000-0001");
        dialog.findViewById(R.id.tv_unlock_submit).performClick();
        // The status appears without the progress bar ever showing, so this code was rejected
        // before any request.
        assertEquals(View.VISIBLE, status().getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.pb_unlock).getVisibility());
    }

    @Test
    public void buyOpensThePanelsLink() {
        dialog.findViewById(R.id.tv_unlock_buy).performClick();
        Intent page = nextScreen(up);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://service.example/unlock", page.getDataString());
        // Following the buy link does not count as a payment.
        assertFalse(up.paymentDone);
    }

    @Test
    public void registeredCodeRedeemsAndAccessIsRechecked() {
        StubServers.panel.addUnlockCode("7K4M-2Q9R-T3VW-8XAJ", 30);
        try {
            ((EditText) dialog.findViewById(R.id.et_unlock_code)).setText("7k4m-2q9r-t3vw-8xaj");
            // The lower-case input still redeems the upper-case code the panel registered, and the
            // dialog closes once access turns paid.
            dialog.findViewById(R.id.tv_unlock_submit).performClick();
            assertTrue(await(() -> "paid".equals(Callback.getAccessState())));
            assertTrue(await(() -> !dialog.isShowing()));
        } finally {
            // Puts the panel back to expired for this device so that later tests see no paid
            // access.
            StubServers.setAccess(up.deviceId, "expired", 0);
            Callback.setAccessState(""); // the app's access snapshot lives in statics, gone when the process ends
        }
    }
}
