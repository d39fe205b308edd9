// Stand-in for the OneSignal SDK's permission-request activity.
package com.onesignal.core.activities;

import android.app.Activity;

/**
 * Empty, so it asks for no permission, unlike OneSignal's activity.
 */
public class PermissionsActivity extends Activity {
}
