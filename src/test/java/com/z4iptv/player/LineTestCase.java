package com.z4iptv.player;

import android.content.SharedPreferences;
import android.provider.Settings;

import org.junit.Before;

import lantevik.streambox.item.ItemLoginServer;
import lantevik.streambox.item.ItemLoginUser;

import unnamed.AppSession;
import unnamed.RemoteTask;
import unnamed.SettingsSession;

/** Tests that start behind the sign-in: the stub's Xtream line demo/demo is stored as signed in, its catalogue loaded. */
public abstract class LineTestCase extends AppTestCase {

    /** A device has an ANDROID_ID; Robolectric's is unset. */
    @Before
    public void deviceId() {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    protected static SettingsSession logIn(String user, String status, String expDate) {
        SettingsSession session = new SettingsSession(app(), (byte) 1);
        session.saveLogin(new ItemLoginUser(user, user, "Welcome", status, expDate, "0", "2"),
                new ItemLoginServer(false, "xtream.example", "80", "443", "http"));
        session.setLoginType("stream");
        ((SharedPreferences.Editor) session.editor).putBoolean("islogged", true).commit();
        return session;
    }

    /** Signs in as demo and runs the launcher's catalogue download (RemoteTask type 5) against the stub. */
    protected static void logInWithCatalog() {
        logIn("demo", "Active", "1893456000");
        new RemoteTask(app()).execute();
        await(() -> new AppSession(app()).getLiveCount() > 0);
    }
}
