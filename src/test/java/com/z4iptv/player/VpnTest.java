/*
 * Tests adding OpenVPN profiles from a URL or from a picked file. The connect button fetches or
 * reads the config and, when a user name is given, saves it with the credentials to the profile
 * store. The profile list screen then shows that store. A missing config or an empty user name
 * saves nothing and shows the missing-config toast.
 */
package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import lantevik.streambox.activity.OpenVPNActivity;
import lantevik.streambox.activity.OpenVPNProfileActivity;
import lantevik.streambox.item.ItemOpenVpnProfile;
import unnamed.VpnProfileStore;

/** OpenVPN profiles, up to the hand-off to the VPN client. */
public class VpnTest extends AppTestCase {

    private static OpenVPNActivity connectByUrl(String user, String url) {
        OpenVPNActivity vpn = launch(OpenVPNActivity.class);
        // rd_2 selects the URL source, which et_url then feeds.
        vpn.findViewById(R.id.rd_2).performClick();
        ((EditText) vpn.findViewById(R.id.et_user_name)).setText(user);
        ((EditText) vpn.findViewById(R.id.et_login_password)).setText("secret");
        ((EditText) vpn.findViewById(R.id.et_url)).setText(url);
        vpn.findViewById(R.id.ll_btn_connected).performClick();
        return vpn;
    }

    @Test
    public void urlProfileIsDownloadedSavedAndListed() {
        OpenVPNActivity vpn = connectByUrl("vpnuser", "http://vpn.example/home.ovpn");
        VpnProfileStore store = new VpnProfileStore(app());
        // The download is asynchronous, so the test waits for the store to fill.
        assertTrue(await(() -> !store.getProfiles().isEmpty()));
        ItemOpenVpnProfile profile = store.getProfiles().get(0);
        assertEquals("vpnuser", profile.getUsername());
        // The saved config is the downloaded file's text.
        assertTrue(profile.getConfig().contains("remote vpn.example 1194"));
        vpn.findViewById(R.id.btn_openvpn_profiles).performClick();
        assertEquals(OpenVPNProfileActivity.class.getName(), nextScreen(vpn).getComponent().getClassName());
        OpenVPNProfileActivity list = launch(OpenVPNProfileActivity.class);
        // The list screen reads the same store, so it holds exactly the one saved profile.
        assertEquals(1, list.adapter.getItemCount());
        assertEquals(View.GONE, list.emptyView.getVisibility());
    }

    @Test
    public void missingConfigOrUserConnectsNothing() {
        // A host under .invalid never resolves, so no config arrives.
        connectByUrl("vpnuser", "http://unreachable.invalid/home.ovpn");
        String missing = app().getString(R.string.err_vpn_config_missing);
        assertTrue(await(() -> missing.equals(ShadowToast.getTextOfLatestToast())));
        // The reset keeps the second wait from passing on the first toast.
        ShadowToast.reset();
        connectByUrl("", "http://vpn.example/home.ovpn");
        assertTrue(await(() -> missing.equals(ShadowToast.getTextOfLatestToast())));
        List<ItemOpenVpnProfile> profiles = new VpnProfileStore(app()).getProfiles();
        // Neither attempt saved a profile.
        assertTrue(profiles.isEmpty());
    }

    @Test
    public void pickedFileProfileIsSaved() throws Exception {
        File ovpn = new File(app().getCacheDir(), "office.ovpn");
        Files.writeString(ovpn.toPath(), "client\nremote office.example 1194\n");
        OpenVPNActivity vpn = launch(OpenVPNActivity.class);
        // rd_1 selects the file source, and browse starts a picker for a result.
        vpn.findViewById(R.id.rd_1).performClick();
        vpn.findViewById(R.id.btn_browse).performClick();
        Intent pick = Shadows.shadowOf(vpn).getNextStartedActivityForResult().intent;
        // Answers the picker with the written file's URI, as if the user had chosen it.
        Shadows.shadowOf(vpn).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(ovpn)));
        ((EditText) vpn.findViewById(R.id.et_user_name)).setText("office");
        ((EditText) vpn.findViewById(R.id.et_login_password)).setText("secret");
        // The store is checked with no wait, so saving a picked file completes within the click.
        vpn.findViewById(R.id.ll_btn_connected).performClick();
        List<ItemOpenVpnProfile> profiles = new VpnProfileStore(app()).getProfiles();
        assertEquals(1, profiles.size());
        assertTrue(profiles.get(0).getConfig().contains("remote office.example 1194"));
    }
}
