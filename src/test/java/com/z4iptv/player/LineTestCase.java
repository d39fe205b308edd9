/*
 * Base for tests that begin signed in to an Xtream line. Before each test it gives the device an
 * ANDROID_ID and marks the active network as having internet. logIn stores a signed-in line
 * through SettingsSession, and logInWithCatalog then runs the catalogue download against the stub;
 * the download runs after the login is stored. clickRow lays a list out at a fixed size so one of
 * its rows can be clicked.
 */
package com.z4iptv.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import lantevik.streambox.item.ItemLoginServer;
import lantevik.streambox.item.ItemLoginUser;

import unnamed.RemoteTask;
import unnamed.SettingsSession;

/** Tests that start behind the sign-in: the stub's Xtream line demo/demo is stored as signed in, its catalogue loaded. */
public abstract class LineTestCase extends AppTestCase {

    /** A device has an ANDROID_ID; Robolectric's is unset. */
    @Before
    public void deviceId() {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // and its network has internet, which Robolectric's default network does not say
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The capabilities are attached to the network cm reports as active, the one the app
        // checks.
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    protected static SettingsSession logIn(String user, String status, String expDate) {
        SettingsSession session = new SettingsSession(app(), (byte) 1);
        // The user name is passed as both user and password, so logIn("demo", ...) stores the
        // demo/demo line.
        session.saveLogin(new ItemLoginUser(user, user, "Welcome", status, expDate, "0", "2"),
                new ItemLoginServer(false, "xtream.example", "80", "443", "http"));
        // The editor is committed synchronously, so islogged is already set when logIn returns.
        session.setLoginType("stream");
        ((SharedPreferences.Editor) session.editor).putBoolean("islogged", true).commit();
        return session;
    }

    /** Signs in as demo and runs the catalogue download (RemoteTask type 5, as CatalogRefreshTask does) against the stub. */
    protected static void logInWithCatalog() {
        logIn("demo", "Active", EXPIRY);
        new RemoteTask(app()).doInBackground();
    }

    /** Lays the list out and clicks its row at position. */
    protected static void clickRow(RecyclerView rv, int position) {
        // measure(0, 0) passes unspecified specs and layout gives a fixed 1000 by 2000 area; a
        // position whose row falls outside that area has no holder, and the click then throws a
        // NullPointerException.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
