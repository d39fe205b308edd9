package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import lantevik.streambox.activity.LauncherActivity;
import lantevik.streambox.activity.SelectPlayerActivity;

/** Job 1: the splash loads the panel's app_details, passes the gates and routes by login type. */
public class LaunchTest extends AppTestCase {

    @Test
    public void licenceRefusalStopsTheLaunch() {
        LauncherActivity launcher = launch(LauncherActivity.class);
        assertTrue(await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(launcher.getString(R.string.err_server_error), Shadows.shadowOf(refusal).getTitle().toString());
        assertEquals(launcher.getString(R.string.err_server_unreachable), Shadows.shadowOf(refusal).getMessage().toString());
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
        assertEquals("on", prefs().getString("access_android", ""));
    }

    @Test
    public void failedSplashSoundCountsAsEndedForOnConnected() {
        LauncherActivity launcher = launch(LauncherActivity.class);
        assertTrue(await(() -> launcher.configEnded && launcher.player.getPlayerError() != null));
        assertNull(Shadows.shadowOf(launcher).getNextStartedActivity());
        prefs().edit().putString("z4_features", "{\"f\":{\"splash_nowait\":{\"android\":{\"m\":\"off\"}}}}").apply();
        launcher.onConnected();
        Intent next = nextScreen(launcher);
        assertNotNull(next);
        assertEquals(SelectPlayerActivity.class.getName(), next.getComponent().getClassName());
    }
}
