package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.Test;

import lantevik.streambox.activity.LauncherActivity;
import lantevik.streambox.activity.SelectPlayerActivity;

/** Job 1: the splash loads the panel's app_details, passes the gates and routes by login type. */
public class LaunchTest extends AppTestCase {

    @Test
    public void firstStartLoadsConfigAndOpensLoginChoice() {
        LauncherActivity launcher = launch(LauncherActivity.class);
        Intent next = nextScreen(launcher);
        assertNotNull(next);
        assertEquals(SelectPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("on", prefs().getString("access_android", ""));
    }
}
