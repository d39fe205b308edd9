/*
 * Builds the notification settings screen: three checkboxes for do-not-disturb, promotions and
 * push, a quiet-hours row and a row that opens the system notification settings. Each checkbox
 * starts from its stored preference, and applyProviderLock then forces, disables and labels it
 * when the provider manages that key. The push checkbox and the push status line also depend on
 * whether the system currently allows notifications, so onResume re-checks that state. The change
 * and click listeners are built with this activity and a selector byte, and they work on the
 * public fields set up here.
 */
package lantevik.streambox.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;

import com.z4iptv.player.R;

import unnamed.ActivityHelper;
import unnamed.BaseActivity;
import unnamed.InsetsListener3;
import unnamed.NotificationsClickListener;
import unnamed.SettingSwitchListener;
import unnamed.SettingsSession;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.VersionRules;
import unnamed.ViewInsetsCompat;

public class SettingNotificationsActivity extends BaseActivity {

	public SettingsSession prefs;

	public TextView quietText;
	public TextView pushStateText;
	public CheckBox pushBox;

	/**
	 * These are the four values getQuietLabel maps to their own labels; any other stored value
	 * gets the "none" label.
	 */
	public static final String[] quietHours = {"none", "22-8", "23-7", "0-9"};

	@Override
	public final int getLayoutId() {
		return R.layout.activity_setting_notifications;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHelper.prepareWindow(this);
		ThemeApplier.apply(this);
		ViewInsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new InsetsListener3((byte) 17));
		ActivityHelper.applyStatusBar(this);
		ActivityHelper.applyNavigationBar(this);

		findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

		findViewById(R.id.iv_back_page).setOnClickListener(
				new NotificationsClickListener(this, (byte) 0));
		if (DeviceUtils.isTvBox(this)) {
			findViewById(R.id.iv_back_page).setVisibility(View.GONE);
		}

		// onCreate reads every preference through this session, and the other methods read it
		// later through the field.
		prefs = new SettingsSession(this, (byte) 1);

		CheckBox dndBox = findViewById(R.id.cbox_notif_dnd);
		// The stored value is shown first and the provider override, if there is one, replaces it.
		// The override read falls back to that same stored value.
		dndBox.setChecked(((SharedPreferences) prefs.preferences).getBoolean("notif_dnd", false));
		applyProviderLock(dndBox, "notif_dnd", prefs.getOverrides().getBoolean("notif_dnd",
				((SharedPreferences) prefs.preferences).getBoolean("notif_dnd", false)));
		// The listener is attached only after the initial setChecked calls, so loading the saved
		// state does not fire a change event.
		dndBox.setOnCheckedChangeListener(new SettingSwitchListener(this, (byte) 0));

		quietText = findViewById(R.id.tv_notif_quiet);
		findViewById(R.id.ll_notif_quiet).setOnClickListener(
				new NotificationsClickListener(this, (byte) 1));

		CheckBox promoBox = findViewById(R.id.cbox_notif_promo);
		promoBox.setChecked(((SharedPreferences) prefs.preferences).getBoolean("notif_promo", true));
		applyProviderLock(promoBox, "notif_promo", prefs.getOverrides().getBoolean("notif_promo",
				((SharedPreferences) prefs.preferences).getBoolean("notif_promo", true)));
		promoBox.setOnCheckedChangeListener(new SettingSwitchListener(this, (byte) 1));

		pushBox = findViewById(R.id.cbox_notif_push);
		pushStateText = findViewById(R.id.tv_notif_push_state);
		// The box shows as on only if the stored flag is true and the system allows notifications,
		// so a denied permission shows an unchecked box even when the stored flag is true.
		pushBox.setChecked(((SharedPreferences) prefs.preferences).getBoolean("notif_push", true)
				&& VersionRules.areNotificationsAllowed(this));
		applyProviderLock(pushBox, "notif_push", prefs.isPushEnabled());
		pushBox.setOnCheckedChangeListener(new SettingSwitchListener(this, (byte) 2));

		findViewById(R.id.ll_notif_system).setOnClickListener(
				new NotificationsClickListener(this, (byte) 2));

		// This must run after quietText and pushStateText are assigned, because it writes to both.
		refreshQuietSummary();

		if (DeviceUtils.isTvBox(this)) {
			// On TV boxes the back icon is hidden, so focus goes to the first checkbox for D-pad
			// navigation.
			dndBox.requestFocus();
		}
	}

	// ---- Provider lock -------------------------------------------------

	public final void applyProviderLock(CheckBox box, String key, boolean enabledByDefault) {
		// Keys the provider does not manage are left as the user set them.
		if (!prefs.isRemoteManaged(key)) return;
		// This runs before the change listener is attached, so forcing the value here does not
		// write it back through the listener.
		box.setChecked(enabledByDefault);
		box.setEnabled(false);
		box.setText(box.getText() + " · " + getString(R.string.set_by_provider));
	}

	// ---- Actions -------------------------------------------------------

	public final void openNotificationSettings() {
		try {
			Intent intent = new Intent();
			// On API 26 and above, the per-app notification screen opens directly. Older versions
			// fall back to the app details screen, which is addressed by a "package:" URI.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
				intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
				intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
			} else {
				intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				intent.setData(Uri.parse("package:" + getPackageName()));
			}
			startActivity(intent);
		} catch (Exception e) {
			// Any failure, for example when no activity can handle the intent, shows a toast
			// instead of crashing.
			Toasty.makeText(this, getString(R.string.err_not_available_device), 0);
		}
	}

	public final String getQuietLabel(String value) {
		// A null value counts as "none", and unknown strings fall to the default branch. For
		// example, "23-7" gets the notify_quiet_23_7 text and "1-5" gets notify_quiet_none.
		return switch (value != null ? value : "none") {
			case "22-8" -> getString(R.string.notify_quiet_22_8);
			case "23-7" -> getString(R.string.notify_quiet_23_7);
			case "0-9" -> getString(R.string.notify_quiet_0_9);
			default -> getString(R.string.notify_quiet_none);
		};
	}

	public final void refreshQuietSummary() {
		// When the key is managed, the label comes from the override and falls back to the locally
		// stored quiet hours, and the provider note is added after it.
		String value = prefs.isRemoteManaged("notif_quiet")
				? getQuietLabel(prefs.getOverrides().getString("notif_quiet", prefs.getQuietHours()))
				+ " · " + getString(R.string.set_by_provider)
				: getQuietLabel(prefs.getQuietHours());
		quietText.setText(value);
		refreshPushState();
	}

	public final void refreshPushState() {
		// Skips the update if the status view has not been looked up yet.
		if (pushStateText == null) return;
		// A system denial wins over the stored setting, so an enabled preference still shows as
		// denied.
		if (!VersionRules.areNotificationsAllowed(this)) {
			pushStateText.setText(R.string.notify_push_denied);
		} else if (prefs.isPushEnabled()) {
			pushStateText.setText(R.string.notify_push_on);
		} else {
			pushStateText.setText(R.string.notify_push_off);
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Refresh the push status whenever the screen comes back to the foreground.
		refreshPushState();
	}

	@Override
	public final boolean onKeyDown(int key_code, KeyEvent key_event) {
		// Back and Home are handled only on ACTION_DOWN. Every other key goes to the default
		// handling.
		if ((key_event.getAction() == KeyEvent.ACTION_DOWN) && key_code == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		if ((key_event.getAction() == KeyEvent.ACTION_DOWN) && key_code == KeyEvent.KEYCODE_HOME) {
			ThemeUtils.openHome(this);
			return true;
		}
		return super.onKeyDown(key_code, key_event);
	}

}
