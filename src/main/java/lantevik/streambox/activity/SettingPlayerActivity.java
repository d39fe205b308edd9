/*
 * Builds the player settings screen around a radio group that chooses between hardware and
 * software decoding. After the group is set, inflateGroupRows moves it into a new scroll view and
 * adds clickable text rows below it for volume boost, night mode, audio delay, frame rate and
 * "still watching". Provider overrides and the device type decide which rows appear. refreshValues
 * writes each row's current value, adds a provider note and dims any row whose key the provider
 * manages. The click listeners receive this activity, with a selector byte, and read the public
 * row fields.
 */
package lantevik.streambox.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.nemosofts.utils.DeviceUtils;

import com.z4iptv.player.R;

import unnamed.ActivityHelper;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ClassNames;
import unnamed.InsetsListener3;
import unnamed.PlayerChoiceClickListener;
import unnamed.PlayerRowClickListener;
import unnamed.SettingsSession;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;

public class SettingPlayerActivity extends BaseActivity {

	public SettingsSession prefs;

	/**
	 * Holds the locally stored choice, which defaults to true. When the provider locks the
	 * decoder, the radio group shows the provider's value, but this field keeps the stored one.
	 */
	public boolean hardwareDecoding = true;

	public TextView audioBoostText;
	public TextView nightModeText;
	public TextView audioDelayText;
	public TextView afrText;
	public TextView stillWatchingText;

	@Override
	public final int getLayoutId() {
		return R.layout.activity_setting_player;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHelper.prepareWindow(this);
		ThemeApplier.apply(this);
		ViewInsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new InsetsListener3((byte) 18));
		ActivityHelper.applyStatusBar(this);
		ActivityHelper.applyNavigationBar(this);

		findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

		findViewById(R.id.iv_back_page).setOnClickListener(new PlayerRowClickListener(this, (byte) 0));
		if (DeviceUtils.isTvBox(this)) {
			findViewById(R.id.iv_back_page).setVisibility(View.GONE);
		}

		prefs = new SettingsSession(this, (byte) 1);

		RadioGroup rg = findViewById(R.id.rg);
		hardwareDecoding = ((SharedPreferences) prefs.preferences).getBoolean("hardware_decoding", true);
		// Apply the provider override, if any, to the hardware decoder selector.
		boolean hwLocked = prefs.isRemoteManaged("hw_decode");
		// Example: if "hw_decode" is managed and the provider says false, rd_2 is checked even
		// when the stored preference is true.
		boolean checkHardware = hwLocked ? prefs.isHardwareDecoding().booleanValue() : hardwareDecoding;
		if (checkHardware) {
			rg.check(R.id.rd_1);
		} else {
			rg.check(R.id.rd_2);
		}
		if (hwLocked) {
			// Both buttons are disabled, but only the checked one gets the provider note. A
			// missing button is skipped.
			for (int id : new int[]{R.id.rd_1, R.id.rd_2}) {
				RadioButton rb = findViewById(id);
				if (rb == null) continue;
				rb.setEnabled(false);
				if (id == rg.getCheckedRadioButtonId()) {
					rb.setText(rb.getText() + " · " + getString(R.string.set_by_provider));
				}
			}
		}
		findViewById(R.id.rd_1).setOnClickListener(new PlayerChoiceClickListener(this, prefs, (byte) 0));
		findViewById(R.id.rd_2).setOnClickListener(new PlayerChoiceClickListener(this, prefs, (byte) 1));

		// This runs after the group is checked, so the checked state moves with the group into its
		// new container.
		inflateGroupRows(rg);

		findViewById(R.id.ll_btn_save).setOnClickListener(new PlayerChoiceClickListener(this, prefs, (byte) 2));
	}

	/**
	 * Moves the hardware-decoding RadioGroup into a vertical LinearLayout inside a
	 * ScrollView and adds the option rows beneath it.
	 */
	private void inflateGroupRows(RadioGroup rg) {
		try {
			boolean tv = DeviceUtils.isTvBox(this);
			ViewParent parent = rg.getParent();
			// If the group has no ViewGroup parent, the layout is left as it is and no option rows
			// are added.
			if (!(parent instanceof ViewGroup parentGroup)) return;

			int index = parentGroup.indexOfChild(rg);
			ViewGroup.LayoutParams originalParams = rg.getLayoutParams();

			// The group must leave its current parent before it is added to the column, because a
			// view can have only one parent.
			parentGroup.removeView(rg);

			ScrollView scrollView = new ScrollView(this);
			scrollView.setFillViewport(false);
			LinearLayout column = new LinearLayout(this);
			column.setOrientation(LinearLayout.VERTICAL);
			scrollView.addView(column, new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));

			LinearLayout.LayoutParams rgParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// Only the margins are carried over from the original layout params. The width and
			// height are reset to match_parent and wrap_content.
			if (originalParams instanceof ViewGroup.MarginLayoutParams mlp) {
				rgParams.setMargins(mlp.leftMargin, mlp.topMargin,
						mlp.rightMargin, mlp.bottomMargin);
			}
			column.addView(rg, rgParams);

			// Inserting at the saved index puts the scroll view in the group's former position
			// among its siblings.
			parentGroup.addView(scrollView, index,
					new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT));

			// Optional rows follow the provider configuration.
			int margin = rgParams.leftMargin;
			RadioButton sample = findViewById(R.id.rd_1);
			boolean showBoost = true;
			// If reading the override fails, the row is shown.
			try { showBoost = prefs.getOverrides().isEnabled("audio_boost"); }
			catch (Exception ignored) {}
			if (showBoost)
			{
				audioBoostText = addRow(column, sample, margin);
				audioBoostText.setOnClickListener(new PlayerRowClickListener(this, (byte) 1));
			}
			if (ClassNames.isNightModeSupported(prefs)) {
				nightModeText = addRow(column, sample, margin);
				nightModeText.setOnClickListener(new PlayerRowClickListener(this, (byte) 2));
			}
			// Audio-delay row renders only when the provider enables `audio_delay`.
			boolean showDelay = true;
			try { showDelay = prefs.getOverrides().isEnabled("audio_delay"); }
			catch (Exception ignored) {}
			if (showDelay)
			{
				audioDelayText = addRow(column, sample, margin);
				audioDelayText.setOnClickListener(new PlayerRowClickListener(this, (byte) 3));
			}
			// The frame-rate row is offered on TV boxes only.
			boolean showAfr = false;
			if (tv) {
				showAfr = true;
				// On a TV box the "afr" override can still hide the row. On other devices it is
				// never added.
				try { showAfr = prefs.getOverrides().isEnabled("afr"); }
				catch (Exception ignored) {}
			}
			if (showAfr) {
				afrText = addRow(column, sample, margin);
				afrText.setOnClickListener(new PlayerRowClickListener(this, (byte) 4));
			}
			// The "Still watching" row is always shown.
			stillWatchingText = addRow(column, sample, margin);
			stillWatchingText.setOnClickListener(new PlayerRowClickListener(this, (byte) 5));

			// This runs once all rows exist, so each non-null field gets its initial text.
			refreshValues();
		} catch (Exception e) {
			// The group stays in its original place if the rows cannot be added.
		}
	}

	public final TextView addRow(LinearLayout col, RadioButton sample, int margin) {
		TextView tv = new TextView(this);
		if (sample != null) {
			tv.setTextColor(sample.getTextColors());
			// getTextSize returns pixels, so the size is set in pixel units to avoid scaling it a
			// second time.
			tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, sample.getTextSize());
			tv.setPadding(sample.getPaddingLeft(), sample.getPaddingTop(),
					sample.getPaddingRight(), sample.getPaddingBottom());
		}
		tv.setBackgroundResource(R.drawable.focused_edt);
		tv.setFocusable(true);
		// The row can take D-pad focus, but it does not take focus on touch, so a single tap
		// clicks it.
		tv.setFocusableInTouchMode(false);
		tv.setClickable(true);

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The 6dp top gap is converted to pixels and truncated. For example, a density of 1.5
		// gives 9 px.
		lp.setMargins(margin, (int) (6 * getResources().getDisplayMetrics().density), margin, 0);
		col.addView(tv, lp);
		return tv;
	}

	public final void refreshValues() {
		// Each row is filled only if inflateGroupRows created it. A failed lock check counts as
		// unlocked.
		if (audioBoostText != null) {
			// Reflect the provider override on each value row.
			boolean boostLocked = false;
			try { boostLocked = prefs.isRemoteManaged("audio_boost"); }
			catch (Exception ignored) {}
			audioBoostText.setText(appendProviderNote(
					getString(R.string.p4_row_value,
							getString(R.string.p4_volume_boost),
							getString(ClassNames.isAudioBoostOn(prefs) ? R.string.p4_on : R.string.p4_off)),
					boostLocked));
			audioBoostText.setAlpha(boostLocked ? 0.6f : 1.0f);
		}
		if (nightModeText != null) {
			boolean nightLocked = false;
			try { nightLocked = prefs.isRemoteManaged("night_mode"); }
			catch (Exception ignored) {}
			nightModeText.setText(appendProviderNote(
					getString(R.string.p4_row_value,
							getString(R.string.p4_night_mode),
							getString(prefs.getOverrides().getBoolean("night_mode",
									((SharedPreferences) prefs.preferences).getBoolean("night_mode", false))
									? R.string.p4_on : R.string.p4_off)),
					nightLocked));
			nightModeText.setAlpha(nightLocked ? 0.6f : 1.0f);
		}
		if (audioDelayText != null) {
			audioDelayText.setText(getString(R.string.p4_audio_delay_row,
					AppUtils.formatDelay(ClassNames.getAudioDelayMs(this, prefs))));
		}
		if (afrText != null) {
			boolean afrLocked = false;
			try { afrLocked = prefs.isRemoteManaged("afr"); } catch (Exception ignored) {}
			String afrMode = prefs.getAfrMode();
			afrText.setText(appendProviderNote(
					getString(R.string.p4_row_value,
							getString(R.string.p4_afr),
							getString("always".equals(afrMode) ? R.string.p4_afr_always
									: "seamless".equals(afrMode) ? R.string.p4_afr_seamless
									: R.string.p4_afr_off)),
					afrLocked));
			afrText.setAlpha(afrLocked ? 0.6f : 1.0f);
		}
		if (stillWatchingText != null) {
			boolean swLocked = prefs.isRemoteManaged("still_watching");
			int hours = 0;
			if (swLocked) {
				// Provider values are capped at 12 hours.
				int providerHours = prefs.getOverrides().getInt(prefs.getStillWatchingHours(), "still_watching");
				if (providerHours > 0) {
					hours = Math.min(12, providerHours);
				}
			} else {
				// Local hours are not capped, but 0 or less still shows as "off".
				hours = prefs.getStillWatchingHours();
			}
			stillWatchingText.setText(appendProviderNote(
					getString(R.string.p4_row_value,
							getString(R.string.still_watching_title),
							hours <= 0 ? getString(R.string.p4_off)
							           : getString(R.string.still_watching_hours, hours)),
					swLocked));
			stillWatchingText.setAlpha(swLocked ? 0.6f : 1.0f);
		}
	}

	public final String appendProviderNote(String base, boolean locked) {
		// When locked, the separator and the set_by_provider text are appended, and the same
		// suffix is used on this screen's radio buttons.
		return locked ? base + " · " + getString(R.string.set_by_provider) : base;
	}

	public final void showProviderToast(boolean locked) {
		// Does nothing when the setting is not locked.
		if (locked) {
			Toast.makeText(this, R.string.set_by_provider, Toast.LENGTH_SHORT).show();
		}
	}

	public static final int defaultValue = 0;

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
