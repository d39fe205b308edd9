/*
 * Starts LauncherActivity and follows its splash: loading the panel's app_details ends with
 * configEnded, and onConnected, called by hand here, then routes to the next screen. Each routing
 * test waits for configEnded before calling onConnected, because routing uses the loaded config. A
 * refusal shows an alert and starts nothing. A landscape device with orientation_user 2 first asks
 * for portrait and holds routing back, and a splash sound that fails to play still lets routing go
 * on.
 */
package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import androidx.media3.common.MediaItem;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

import lantevik.streambox.activity.LauncherActivity;
import lantevik.streambox.activity.SelectPlayerActivity;

/** The splash loads the panel's app_details, passes the gates and routes by login type. */
public class LaunchTest extends AppTestCase {

    @Test
    public void licenceRefusalStopsTheLaunch() {
        LauncherActivity launcher = launch(LauncherActivity.class);
        // The refusal arrives in the background, so the test waits for an alert to exist before
        // reading its title and message.
        assertTrue(await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(launcher.getString(R.string.err_server_error), Shadows.shadowOf(refusal).getTitle().toString());
        assertEquals(launcher.getString(R.string.err_server_unreachable), Shadows.shadowOf(refusal).getMessage().toString());
        // The alert ends the launch, so no next screen is ever started.
        assertNull(nextScreen(launcher));
    }

    @Test
    public void firstStartLoadsConfigAndOpensLoginChoice() {
        LauncherActivity launcher = launch(LauncherActivity.class);
        assertTrue(await(() -> launcher.configEnded));
        launcher.onConnected();
        Intent next = nextScreen(launcher);
        assertNotNull(next);
        assertEquals(SelectPlayerActivity.class.getName(), next.getComponent().getClassName());
        // access_android is stored as "on" from the loaded config, which shows the config was
        // applied before routing.
        assertEquals("on", prefs().getString("access_android", ""));
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeDeviceTurnsToAPortraitChoiceBeforeItRoutes() {
        // orientation_user 2 together with the land qualifier is the case in which the launcher
        // asks for portrait first.
        prefs().edit().putInt("orientation_user", 2).apply();
        LauncherActivity launcher = launch(LauncherActivity.class);
        assertTrue(await(() -> launcher.configEnded));
        launcher.onConnected();
        assertTrue(await(() -> launcher.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
        // Nothing is started yet: the orientation change comes before any route.
        assertNull(Shadows.shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void failedSplashSoundCountsAsEndedForOnConnected() throws IOException {
        LauncherActivity launcher = launch(LauncherActivity.class);
        assertTrue(await(() -> launcher.configEnded));
        // The bundled sound may load or not, by machine: a file that is no sound fails it the same way everywhere.
        File notASound = File.createTempFile("splash", ".wav");
        Files.write(notASound.toPath(), "not a sound".getBytes(StandardCharsets.US_ASCII));
        // An item that cannot be decoded puts the splash player into its error state the same way
        // on every machine.
        launcher.player.setMediaItem(MediaItem.fromUri(Uri.fromFile(notASound)));
        launcher.player.prepare();
        // The playback thread steps on Robolectric's clock, which nothing else moves here.
        assertTrue(await(() -> {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            return launcher.player.getPlayerError() != null;
        }));
        // A failed sound alone starts nothing; routing still waits for onConnected.
        assertNull(Shadows.shadowOf(launcher).getNextStartedActivity());
        // The z4_features JSON turns splash_nowait off for android, so onConnected waits on the
        // splash sound, and the failed sound must count as ended for routing to happen.
        prefs().edit().putString("z4_features", "{\"f\":{\"splash_nowait\":{\"android\":{\"m\":\"off\"}}}}").apply();
        launcher.onConnected();
        Intent next = nextScreen(launcher);
        assertNotNull(next);
        assertEquals(SelectPlayerActivity.class.getName(), next.getComponent().getClassName());
    }
}
