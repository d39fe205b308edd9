/*
 * Signs in a line with a customer, lets the launcher switch sync on, stores one live favourite
 * locally, then taps the settings sync row. The test passes once a favourite held by the panel
 * reaches the local database and the local one appears among the panel's held entries for customer
 * 1.
 */
package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import lantevik.streambox.activity.LauncherActivity;
import lantevik.streambox.activity.SettingActivity;
import lantevik.streambox.item.ItemChannel;
import server.StubServers;
import unnamed.LocalDatabase;
import unnamed.SettingsSession;

/** With the panel's sync feature on, the settings row pushes the device's favourites and pulls the held ones. */
public class SyncTest extends LineTestCase {

    @Test
    public void syncRowPushesLocalAndPullsHeldFavourites() {
        logIn("demo", "Active", EXPIRY);
        new SettingsSession(app(), (byte) 1).saveCustomer("1", "Demo Customer", "demo@service.example", "t1");
        launch(LauncherActivity.class);
        // Sync must be on before the row is tapped, and the launcher sets this flag
        // asynchronously.
        assertTrue(await(() -> prefs().getBoolean("sync_on", false)));
        LocalDatabase db = new LocalDatabase(app());
        db.addLiveChannel("fav_live", new ItemChannel("Stub News", "101", "", ""), 0);

        SettingActivity hub = launch(SettingActivity.class);
        SettingsTest.clickRow(hub, R.string.misc_sync_row);
        assertEquals(hub.getString(R.string.misc_sync_started), ShadowToast.getTextOfLatestToast());

        // Channel 103 is never added here, so it can only come from the panel's held favourites.
        assertTrue(await(() -> db.hasLiveEntry("fav_live", "103")));
        Map<String, Map<String, Object>> held = StubServers.panel.sync.get("customer:1");
        assertTrue(await(() -> held.containsKey("fav_live\nl101")));
    }
}
