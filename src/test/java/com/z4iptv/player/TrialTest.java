/*
 * Opens the trial screen and waits for the panel to offer a trial. It takes the trial and checks
 * that the device is logged in with a stream line whose user name starts with trial. A second
 * visit must then show the refusal, hide the button and show the note.
 */
package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import lantevik.streambox.activity.TrialAccountActivity;
import unnamed.LocalDatabase;

/** The panel's trial line for this device, created once, logs in and opens the home screen. */
public class TrialTest extends AppTestCase {

    @Test
    public void trialLineLogsInOnceThenIsRefused() {
        TrialAccountActivity trial = launch(TrialAccountActivity.class);
        assertTrue(await(() -> trial.addButtonContainer.getVisibility() == View.VISIBLE));
        assertEquals("A free trial is available", trial.messageText.getText().toString());

        trial.addButtonContainer.performClick();
        // Taking the trial must start the next screen; a null intent means no login happened.
        Intent home = nextScreen(trial);
        assertNotNull(home);
        assertTrue(prefs().getBoolean("islogged", false));
        assertEquals("stream", prefs().getString("login_type", ""));
        assertTrue(new LocalDatabase(app()).getUsers().get(0).getUseName().startsWith("trial"));

        // A fresh activity asks the panel again, and the panel now refuses this device.
        TrialAccountActivity again = launch(TrialAccountActivity.class);
        assertTrue(await(() -> "Trial already used on this device".equals(again.messageText.getText().toString())));
        assertEquals(View.GONE, again.addButtonContainer.getVisibility());
        assertEquals(View.VISIBLE, again.noteText.getVisibility());
    }
}
