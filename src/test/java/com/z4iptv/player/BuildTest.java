/*
 * Reads back what the test runtime built from the manifest (package name, application label and
 * version code) and compares each with the expected value. It runs with a plain Application in
 * place of the app's own Application class, so none of the app's start-up code is involved.
 */
package com.z4iptv.player;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The build's own check: Robolectric loads the manifest and the resources that aapt compiled. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildTest {

    @Test
    public void manifestAndResourcesLoad() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.z4iptv.player", context.getPackageName());
        // Both sides are looked up at run time, so this passes only when the label the manifest
        // declares resolves to the same text as the app_name string.
        assertEquals(context.getString(R.string.app_name), context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        assertEquals(76, info.versionCode);
    }
}
