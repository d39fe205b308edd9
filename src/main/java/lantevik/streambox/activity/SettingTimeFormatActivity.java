/*
 * Shows a two-option time-format selector. rd_2 is checked when use24Hour is true and rd_1 is
 * checked otherwise. When the provider manages "time_format", the value comes from the session,
 * both options are disabled and the chosen one gets the provider note. The choice listeners and
 * the save listener share the same session, and the save listener is also told whether the setting
 * is locked.
 */
package lantevik.streambox.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.nemosofts.utils.DeviceUtils;

import com.z4iptv.player.R;

import unnamed.ActivityHelper;
import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.InsetsListener3;
import unnamed.SettingsSession;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.TimeFormatChoiceListener;
import unnamed.TimeFormatSaveListener;
import unnamed.ViewInsetsCompat;

public class SettingTimeFormatActivity extends BaseActivity {

	/**
	 * Defaults to true, and the stored "time_format" preference also defaults to true when it is
	 * absent.
	 */
	public boolean use24Hour = true;

	public static final int defaultValue = 0;

	@Override
	public final int getLayoutId() {
		return R.layout.activity_setting_time_format;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHelper.prepareWindow(this);
		ThemeApplier.apply(this);
		ViewInsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new InsetsListener3((byte) 19));
		ActivityHelper.applyStatusBar(this);
		ActivityHelper.applyNavigationBar(this);

		findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

		findViewById(R.id.iv_back_page).setOnClickListener(
				new BackClickListener(this, (byte) 28));
		if (DeviceUtils.isTvBox(this)) {
			findViewById(R.id.iv_back_page).setVisibility(View.GONE);
		}

		SettingsSession prefs = new SettingsSession(this, (byte) 1);
		RadioGroup rg = findViewById(R.id.rg);

		// Apply the provider override to the time-format selector.
		boolean tfLocked = prefs.isRemoteManaged("time_format");
		// When locked, the provider's value from the session replaces the locally stored
		// preference.
		use24Hour = tfLocked ? prefs.isTimeFormat()
				: ((SharedPreferences) prefs.preferences).getBoolean("time_format", true);
		if (use24Hour) {
			rg.check(R.id.rd_2);
		} else {
			rg.check(R.id.rd_1);
		}
		if (tfLocked) {
			for (int id : new int[]{R.id.rd_1, R.id.rd_2}) {
				RadioButton rb = findViewById(id);
				rb.setEnabled(false);
				// This marks the checked button. For example, if use24Hour is false, rd_1 passes
				// because false equals false, and rd_2 fails.
				if ((id == R.id.rd_2) == use24Hour) {
					rb.setText(rb.getText() + " · " + getString(R.string.set_by_provider));
				}
			}
		}
		findViewById(R.id.rd_1).setOnClickListener(new TimeFormatChoiceListener(this, prefs, (byte) 0));
		findViewById(R.id.rd_2).setOnClickListener(new TimeFormatChoiceListener(this, prefs, (byte) 1));

		// The save listener gets the lock flag computed here, so the lock is read only once, when
		// the screen opens.
		findViewById(R.id.ll_btn_save).setOnClickListener(new TimeFormatSaveListener(this, tfLocked, prefs));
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
