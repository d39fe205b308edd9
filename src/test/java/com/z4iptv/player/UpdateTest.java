/*
 * Tests the self-update path. The settings update row reloads app details. A stored apk_latest
 * release starts a download only when its version code is newer. The downloader accepts a file
 * only when its size and SHA-256 hash match the release. A verified APK opens the system installer
 * through the app's file provider. The release method builds the JSON record kept under
 * apk_latest.
 */
package com.z4iptv.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;

import lantevik.streambox.activity.SettingActivity;
import lantevik.streambox.callback.Callback;
import lantevik.streambox.item.ItemSetting;
import lantevik.streambox.utils.update.ApkUpdater;
import unnamed.ApkDownloader;
import unnamed.AppVersionInfo;
import unnamed.SettingsAdapter;
import unnamed.UpdateChecker;

/** Self-update (app_details apk_latest, APK download with size and hash check). */
public class UpdateTest extends AppTestCase {
    /**
     * 1 << 20 = 1,048,576 bytes, the download size that the .dat releases declare.
     */
    private static final int SIZE = 1 << 20;

    private static String release(int versionCode, long size, String sha256) throws Exception {
        return new JSONObject().put("version_code", versionCode).put("version_name", "7." + versionCode)
                .put("url", "http://updates.example/app-" + versionCode + ".dat").put("size", size)
                .put("sha256", sha256).toString();
    }

    /**
     * Lowercase hex of the digest, two digits per byte, so 64 characters to compare with the
     * release's sha256.
     */
    private static String sha256(byte[] bytes) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /**
     * Hash of SIZE zero bytes; the tests expect the .dat URLs to serve exactly such a body.
     */
    private static String zerosHash() throws Exception {
        return sha256(new byte[SIZE]);
    }

    @Test
    public void updateRowReloadsAppDetails() throws Exception {
        // Version 80 with an empty hash is planted so that the reload visibly replaces it.
        prefs().edit().putString("apk_latest", release(80, SIZE, "")).apply();
        SettingActivity hub = launch(SettingActivity.class);
        // Finds the update row's index by its title; if no row matches, pos ends at the list size.
        int pos = 0;
        for (ItemSetting item : ((SettingsAdapter) hub.recyclerView.getAdapter()).items) {
            if (item.getName().equals(hub.getString(R.string.update_check_row))) break;
            pos++;
        }
        ((SettingsAdapter) hub.recyclerView.getAdapter()).listener.onItemSelected(pos);
        // After the reload, apk_latest is empty and the app's new version reads 76, so the planted
        // record did not survive.
        assertTrue(await(() -> prefs().getString("apk_latest", "x").isEmpty() && Callback.getAppNewVersion() == 76));
    }

    @Test
    public void onlyANewerReleaseStartsTheDownload() throws Exception {
        Activity activity = launch(SettingActivity.class);
        boolean[] continued = new boolean[1];
        prefs().edit().putString("apk_latest", release(76, SIZE, zerosHash())).apply();
        UpdateChecker.startUpdateOrRun(activity, () -> continued[0] = true);
        // Release 76 is not treated as newer, so the continuation runs at once and nothing
        // downloads.
        assertTrue(continued[0]);
        continued[0] = false;
        prefs().edit().putString("apk_latest", release(77, SIZE, zerosHash())).apply();
        UpdateChecker.startUpdateOrRun(activity, () -> continued[0] = true);
        // Release 77 is newer, so the continuation is held back while the download dialog shows.
        assertFalse(continued[0]);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the stub's bytes match size and hash but are no APK of this app: the file is dropped
        assertTrue(await(() -> !ApkUpdater.inProgress.get()));
        assertFalse(new File(app().getCacheDir(), "updates/77.apk").exists());
    }

    @Test
    public void downloadChecksSizeAndHash() throws Exception {
        Activity activity = launch(SettingActivity.class);
        File dir = app().getCacheDir();
        File part = new File(dir, "77.apk.part"), apk = new File(dir, "77.apk");
        ApkDownloader ok = new ApkDownloader(activity, AppVersionInfo.parse(new JSONObject(release(77, SIZE, zerosHash()))));
        // A result of 0 means success: the .part file is gone and the final file holds all SIZE
        // bytes.
        assertEquals(0, ok.download(part, apk));
        assertEquals(SIZE, apk.length());
        assertFalse(part.exists());
        apk.delete();
        ApkDownloader tooBig = new ApkDownloader(activity, AppVersionInfo.parse(new JSONObject(release(77, SIZE - 1, zerosHash()))));
        // A declared size one byte short of what is served yields 3, the same code as a hash
        // mismatch.
        assertEquals(3, tooBig.download(part, apk));
        ApkDownloader badHash = new ApkDownloader(activity, AppVersionInfo.parse(new JSONObject(release(77, SIZE, "00" + zerosHash().substring(2)))));
        assertEquals(3, badHash.download(part, apk));
        // Failed downloads leave neither file behind.
        assertFalse(apk.exists() || part.exists());
    }

    @Test
    public void verifiedApkOpensTheInstaller() throws Exception {
        byte[] apk;
        try (InputStream in = new URL("http://updates.example/app-77.apk").openStream()) {
            apk = in.readAllBytes();
        }
        // The release is built from the bytes actually served, and .dat becomes .apk in the URL so
        // that the app fetches the same file.
        prefs().edit().putString("apk_latest", release(77, apk.length, sha256(apk)).replace(".dat", ".apk")).apply();
        Activity activity = launch(SettingActivity.class);
        UpdateChecker.startUpdateOrRun(activity, () -> { });
        Intent install = nextScreen(activity);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer gets a content URI under the app's own provider authority.
        assertEquals(app().getPackageName() + ".provider", install.getData().getAuthority());
    }
}
