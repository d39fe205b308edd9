/*
 * Builds the general settings screen. It reads stored values from the session's SharedPreferences,
 * fills the layout's check boxes and text rows, inserts extra rows at runtime next to the
 * channel-invert box, and wires each control to a listener tagged with a byte code. Provider
 * features can override a value; the row then shows the forced value, is disabled or gets a
 * set-by-provider suffix. refreshLabels rebuilds the picker row texts from preferences and runs
 * again through saveAndNotify after a change. The agent text is written on pause, apart from the
 * save button, which receives the agent field and four check boxes.
 */
package lantevik.streambox.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;

import com.z4iptv.player.R;


import unnamed.ActivityHelper;
import unnamed.BaseActivity;
import unnamed.CachePolicy;
import unnamed.ClickListener;
import unnamed.InsetsListener3;
import unnamed.SaveClickListener;
import unnamed.SettingsSession;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ToggleListener;
import unnamed.ViewInsetsCompat;

public class SettingGeneralActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Source of the category-reverse state shown in the reverse toggle.
     */
    public CachePolicy categorySorter;
    /**
     * Session whose preferences and editor are cast to SharedPreferences and
     * SharedPreferences.Editor for direct reads and writes; it is created in onCreate and is null
     * before then.
     */
    public SettingsSession appPrefs;

    /**
     * All null until onCreate assigns them; refreshLabels tests the five picker fields for null
     * and skips any row not yet assigned.
     */
    public TextView resumeModeText, seekStepText, sleepTimerText, recentlyMovieText, recentlyLiveText, startTabText, orientationText;
    public EditText agentInput;

    /**
     * Counts for the recently-added movie and live rows, loaded from movie_limit and live_limit
     * with a default of 20 and shown by updateLimitTexts.
     */
    public int movieLimit = 0;
    public int liveLimit = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting_general;
    }

    // Adds a new CheckBox styled like the given one, right after it in its parent
    public final CheckBox addCheckBoxAfter(CheckBox model, int labelRes) {
        // Copies text color, size, padding and button tint from the model so the new row matches
        // it; a fresh id from generateViewId keeps it apart from the layout's ids.
        CheckBox row = new CheckBox(this);
        row.setId(View.generateViewId());
        row.setText(labelRes);
        row.setTextColor(model.getTextColors());
        row.setTextSize(TypedValue.COMPLEX_UNIT_PX, model.getTextSize());
        row.setBackgroundResource(R.drawable.focused_edt);
        row.setPadding(model.getPaddingLeft(), model.getPaddingTop(), model.getPaddingRight(), model.getPaddingBottom());
        row.setButtonTintList(model.getButtonTintList());
        row.setFocusable(true);

        // The cast means the model must already be attached to a ViewGroup.
        ViewGroup parent = (ViewGroup) model.getParent();
        ViewGroup.LayoutParams lp = model.getLayoutParams();
        // A copy is made so the two views do not share one LayoutParams object; the LinearLayout
        // copy constructor keeps margins, weight and gravity, while the plain fallback keeps only
        // width and height.
        ViewGroup.LayoutParams lp2 = (lp instanceof LinearLayout.LayoutParams)
                ? new LinearLayout.LayoutParams((LinearLayout.LayoutParams) lp)
                : new ViewGroup.LayoutParams(lp);

        // Inserting at index + 1 puts the row directly below the model, so several rows added
        // after the same model end up in reverse call order.
        parent.addView(row, parent.indexOfChild(model) + 1, lp2);
        return row;
    }

    // Adds a clickable TextView row styled like the given CheckBox, right after it in its parent
    public final TextView addTextViewAfter(CheckBox model) {
        // Same styling as addCheckBoxAfter, without the button tint; clickable and focusable so it
        // works as a selectable row by touch and D-pad, with the model's minimum height and
        // vertically centered text.
        TextView row = new TextView(this);
        row.setId(View.generateViewId());
        row.setTextColor(model.getTextColors());
        row.setTextSize(TypedValue.COMPLEX_UNIT_PX, model.getTextSize());
        row.setBackgroundResource(R.drawable.focused_edt);
        row.setPadding(model.getPaddingLeft(), model.getPaddingTop(), model.getPaddingRight(), model.getPaddingBottom());
        row.setFocusable(true);
        row.setClickable(true);
        row.setMinHeight(model.getMinHeight());
        row.setGravity(Gravity.CENTER_VERTICAL);

        ViewGroup parent = (ViewGroup) model.getParent();
        ViewGroup.LayoutParams lp = model.getLayoutParams();
        // Same LayoutParams copy as in addCheckBoxAfter, for the same reason.
        ViewGroup.LayoutParams lp2 = (lp instanceof LinearLayout.LayoutParams)
                ? new LinearLayout.LayoutParams((LinearLayout.LayoutParams) lp)
                : new ViewGroup.LayoutParams(lp);

        parent.addView(row, parent.indexOfChild(model) + 1, lp2);
        return row;
    }

    public final void updateLimitTexts() {
        recentlyMovieText.setText(String.valueOf(movieLimit));
        recentlyLiveText.setText(String.valueOf(liveLimit));
    }

    // Shows a setting in the config-controlled state: forced value, disabled, with a badge
    public final void applyProviderLock(CheckBox checkBox, String key, boolean value) {
        // Nothing changes unless the key is enabled in the session's features, so unlocked
        // settings keep their stored value and stay editable.
        if (!appPrefs.getFeatures().isFeatureEnabled(key)) return;
        checkBox.setChecked(value);
        checkBox.setEnabled(false);
        // Appends to the current text, so a second call on the same box would add the suffix
        // again; onCreate calls it once per box.
        checkBox.setText(checkBox.getText() + " \u00b7 " + getString(R.string.set_by_provider));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);

        View themeBg = findViewById(R.id.theme_bg);
        InsetsListener3 insetsListener = new InsetsListener3((byte) 15);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(themeBg, insetsListener);
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        findViewById(R.id.iv_back_page).setOnClickListener(new ClickListener(this,(byte) 1));

        // On a TV box the on-screen back arrow is hidden; the back key is handled in onKeyDown.
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }
        appPrefs = new SettingsSession(this, (byte) 1);
        categorySorter = new CachePolicy(this);

        recentlyMovieText = findViewById(R.id.tv_add_recently_movie);
        recentlyLiveText = findViewById(R.id.tv_add_recently_live);

        // Autoplay next episode (default ON)
        CheckBox autoPlayCheckBox = findViewById(R.id.cbox_autoplay_episode);
        // The stored value is set first; applyProviderLock may then overwrite it with the feature
        // value, whose lookup is given the stored value as its second argument.
        autoPlayCheckBox.setChecked(((SharedPreferences) appPrefs.preferences).getBoolean("is_autoplay_epg", true));
        applyProviderLock(autoPlayCheckBox, "autoplay_next",
                appPrefs.getFeatures().getBooleanFeature("autoplay_next",
                        ((SharedPreferences) appPrefs.preferences).getBoolean("is_autoplay_epg", true)));

        // Category order reverse toggle
        CheckBox catReverseCheckBox = findViewById(R.id.cbox_cat_reverse);
        catReverseCheckBox.setChecked(categorySorter.isReversed());

        // Splash audio toggle
        CheckBox splashAudioCheckBox = findViewById(R.id.cbox_splash_audio);
        splashAudioCheckBox.setChecked(appPrefs.isSplashAudio());

        // TV box auto-start on boot (default ON)
        CheckBox autoStartCheckBox = findViewById(R.id.cbox_auto_start);
        autoStartCheckBox.setChecked(((SharedPreferences) appPrefs.preferences).getBoolean("auto_start", true));
        applyProviderLock(autoStartCheckBox, "autostart_boot",
                appPrefs.getFeatures().getBooleanFeature("autostart_boot",
                        ((SharedPreferences) appPrefs.preferences).getBoolean("auto_start", true)));
        // Auto-start is shown only on TV boxes, though its state is still loaded and its listener
        // attached.
        if (!DeviceUtils.isTvBox(this)) {
            autoStartCheckBox.setVisibility(View.GONE);
        }

        EditText playerAgent = findViewById(R.id.et_agent);
        playerAgent.setText(appPrefs.getAgentName());
        // Kept in a field so onPause can read the current text.
        agentInput = playerAgent;

        // Listeners are attached only after the initial setChecked and lock calls, so loading
        // values does not fire them.
        autoPlayCheckBox.setOnCheckedChangeListener(new ToggleListener(this,(byte) 0));
        catReverseCheckBox.setOnCheckedChangeListener(new ToggleListener(this,(byte) 1));
        splashAudioCheckBox.setOnCheckedChangeListener(new ToggleListener(this,(byte) 2));
        autoStartCheckBox.setOnCheckedChangeListener(new ToggleListener(this,(byte) 3));

        // Playback rows (labels set in refreshLabels)
        resumeModeText = findViewById(R.id.tv_resume_mode);
        seekStepText = findViewById(R.id.tv_seek_step);
        sleepTimerText = findViewById(R.id.tv_default_sleep);
        startTabText = findViewById(R.id.tv_start_tab);

        // Reverse channel order
        CheckBox chInvertCheckBox = findViewById(R.id.cbox_ch_invert);
        chInvertCheckBox.setChecked(((SharedPreferences) appPrefs.preferences).getBoolean("ch_invert", false));
        applyProviderLock(chInvertCheckBox, "ch_invert",
                appPrefs.getFeatures().getBooleanFeature("ch_invert",
                        ((SharedPreferences) appPrefs.preferences).getBoolean("ch_invert", false)));
        chInvertCheckBox.setOnCheckedChangeListener(new ToggleListener(this,(byte) 4));

        // Confirm before exiting the app
        CheckBox confirmExitCheckBox = addCheckBoxAfter(chInvertCheckBox, R.string.notify_row_confirm_exit);
        confirmExitCheckBox.setChecked(((SharedPreferences) appPrefs.preferences).getBoolean("confirm_exit", true));
        applyProviderLock(confirmExitCheckBox, "confirm_exit",
                appPrefs.getFeatures().getBooleanFeature("confirm_exit",
                        ((SharedPreferences) appPrefs.preferences).getBoolean("confirm_exit", true)));
        confirmExitCheckBox.setOnCheckedChangeListener(new ToggleListener(this,(byte) 5));

        // Telemetry sharing (on by default)
        CheckBox telemetryCheckBox = addCheckBoxAfter(chInvertCheckBox, R.string.tm_share_stats);
        // Unlike its neighbors, telemetry gets no provider lock.
        telemetryCheckBox.setChecked(((SharedPreferences) appPrefs.preferences).getBoolean("telemetry_share", true));
        telemetryCheckBox.setOnCheckedChangeListener(new ToggleListener(this,(byte) 6));

        // Player log row
        TextView playerLogRow = addTextViewAfter(chInvertCheckBox);
        playerLogRow.setText(R.string.tm_player_log);
        playerLogRow.setOnClickListener(new ClickListener(this,(byte) 0));

        // Remember last selected category
        CheckBox rememberCatCheckBox = addCheckBoxAfter(chInvertCheckBox, R.string.notify_row_remember_cat);
        rememberCatCheckBox.setChecked(((SharedPreferences) appPrefs.preferences).getBoolean("remember_cat", true));
        applyProviderLock(rememberCatCheckBox, "remember_cat",
                appPrefs.getFeatures().getBooleanFeature("remember_cat",
                        ((SharedPreferences) appPrefs.preferences).getBoolean("remember_cat", true)));
        rememberCatCheckBox.setOnCheckedChangeListener(new ToggleListener(this,(byte) 7));

        // Screen orientation row
        orientationText = addTextViewAfter(chInvertCheckBox);
        orientationText.setOnClickListener(new ClickListener(this,(byte) 2));

        findViewById(R.id.ll_resume_mode).setOnClickListener(new ClickListener(this,(byte) 3));
        findViewById(R.id.ll_seek_step).setOnClickListener(new ClickListener(this,(byte) 4));
        findViewById(R.id.ll_default_sleep).setOnClickListener(new ClickListener(this,(byte) 5));
        findViewById(R.id.ll_start_tab).setOnClickListener(new ClickListener(this,(byte) 6));
        // Fills the resume, seek, sleep, start-tab and orientation labels now that all five rows
        // exist.
        refreshLabels();

        // Set limit counts
        movieLimit = ((SharedPreferences) appPrefs.preferences).getInt("movie_limit", 20);
        liveLimit = ((SharedPreferences) appPrefs.preferences).getInt("live_limit", 20);

        // Update UI limit texts
        updateLimitTexts();

        // Playlist logins hide the recently-added rows and autoplay; single_stream also hides
        // category reverse; any other login type keeps them all.
        switch (appPrefs.getLoginType()) {
            case "playlist":
                findViewById(R.id.ll_recently_movie).setVisibility(View.GONE);
                findViewById(R.id.ll_recently_live).setVisibility(View.GONE);
                autoPlayCheckBox.setVisibility(View.GONE);
                break;
            case "single_stream":
                findViewById(R.id.ll_recently_movie).setVisibility(View.GONE);
                findViewById(R.id.ll_recently_live).setVisibility(View.GONE);
                autoPlayCheckBox.setVisibility(View.GONE);
                catReverseCheckBox.setVisibility(View.GONE);
                break;
        }

        // Start-tab picker only applies to stream and one_ui logins
        if (!appPrefs.getLoginType().equals("stream")
                && !appPrefs.getLoginType().equals("one_ui")) {
            findViewById(R.id.ll_start_tab).setVisibility(View.GONE);
        }

        // Set even on rows hidden above; a GONE view receives no clicks.
        findViewById(R.id.ll_recently_movie).setOnClickListener(new ClickListener(this,(byte) 7));
        findViewById(R.id.ll_recently_live).setOnClickListener(new ClickListener(this,(byte) 8));

        // The runtime-added rows are not passed here; each has its own ToggleListener or
        // ClickListener.
        findViewById(R.id.ll_btn_save).setOnClickListener(new SaveClickListener(this, playerAgent, autoPlayCheckBox, catReverseCheckBox, splashAudioCheckBox, autoStartCheckBox));

        // On a TV box, initial D-pad focus goes to the autoplay box.
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.cbox_autoplay_episode).requestFocus();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and Home calls ThemeUtils.openHome; both return true so the
        // key is consumed, and other keys fall through to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_HOME) {
            ThemeUtils.openHome(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Returns true when the provider forces this setting (toast shown)
    public final boolean checkProviderLock(String key) {
        // Returns false without a toast when the key is not enabled, so the caller can go ahead
        // with the local change.
        if (!appPrefs.getFeatures().isFeatureEnabled(key)) return false;
        Toasty.makeText(this, getString(R.string.set_by_provider), 0);
        return true;
    }

    // "<value> · Set by provider" when the provider locks the key, the plain local value otherwise
    public final String providerLabel(String key, String localValue, String forcedValue) {
        // Example: for a forced seek_step the text becomes the forced label, a middle dot, then
        // the set_by_provider string.
        if (appPrefs.getFeatures().isFeatureEnabled(key)) {
            return forcedValue + " \u00b7 " + getString(R.string.set_by_provider);
        }
        return localValue;
    }

    public final void saveAndNotify() {
        // Labels are recomputed before the toast so the rows already show the new value.
        refreshLabels();
        Toasty.makeText(this, getString(R.string.setting_saved), 1);
    }

    public final String getSleepTimerLabel(int minutes) {
        // Zero or negative means off; 30 becomes "30 " followed by the minutes string.
        return minutes > 0 ? minutes + " " + getString(R.string.minutes) : getString(R.string.sleep_timer_off);
    }

    public final String getStartTabLabel(int tab) {
        // Any value outside 1 to 4, including 0, maps to the home label.
        switch (tab) {
            case 1:  return getString(R.string.start_tab_live);
            case 2:  return getString(R.string.start_tab_movies);
            case 3:  return getString(R.string.start_tab_series);
            case 4:  return getString(R.string.misc_start_last_channel);
            default: return getString(R.string.start_tab_home);
        }
    }

    public final void refreshLabels() {
        if (resumeModeText != null) {
            // Stored values outside 0 to 2 fall back to 0, so 5 reads as ask; 1 means always and 2
            // never.
            int resumeMode = ((SharedPreferences) appPrefs.preferences).getInt("resume_mode", 0);
            if (resumeMode < 0 || resumeMode > 2) resumeMode = 0;
            String resumeLabel = resumeMode == 1 ? getString(R.string.resume_always)
                    : resumeMode == 2 ? getString(R.string.resume_never)
                    : getString(R.string.resume_ask);
            // The lookup is given the local mode and the key; its result needs no range check,
            // because any value other than 1 or 2 maps to ask.
            int forcedResume = appPrefs.getFeatures().getIntFeature(resumeMode, "resume_mode");
            String forcedResumeLabel = forcedResume == 1 ? getString(R.string.resume_always)
                    : forcedResume == 2 ? getString(R.string.resume_never)
                    : getString(R.string.resume_ask);
            resumeModeText.setText(providerLabel("resume_mode", resumeLabel, forcedResumeLabel));
        }
        if (seekStepText != null) {
            // seek_step_value is a format string filled with the step number.
            String seekLabel = getString(R.string.seek_step_value, appPrefs.getSeekStep());
            String forcedSeekLabel = getString(R.string.seek_step_value, appPrefs.getFeatures().getIntFeature(appPrefs.getSeekStep(), "seek_step"));
            seekStepText.setText(providerLabel("seek_step", seekLabel, forcedSeekLabel));
        }
        if (sleepTimerText != null) {
            String sleepLabel = getSleepTimerLabel(appPrefs.getDefaultSleep());
            String forcedSleepLabel = getSleepTimerLabel(appPrefs.getFeatures().getIntFeature(appPrefs.getDefaultSleep(), "sleep_default"));
            sleepTimerText.setText(providerLabel("sleep_default", sleepLabel, forcedSleepLabel));
        }

        if (startTabText != null) {
            int startTab = ((SharedPreferences) appPrefs.preferences).getInt("start_tab", 0);
            // Out-of-range values, for example 7, become 0 (home) for both the stored and the
            // forced tab.
            if (startTab < 0 || startTab > 4) startTab = 0;
            String tabLabel = getStartTabLabel(startTab);
            int forcedTab = appPrefs.getFeatures().getIntFeature(startTab, "start_tab");
            if (forcedTab < 0 || forcedTab > 4) forcedTab = 0;
            startTabText.setText(providerLabel("start_tab", tabLabel, getStartTabLabel(forcedTab)));
        }

        if (orientationText != null) {
            // -1 means no user choice; values outside 0 to 2 are treated the same way.
            int userValue = ((SharedPreferences) appPrefs.preferences).getInt("orientation_user", -1);
            if (userValue < 0 || userValue > 2) userValue = -1;
            // With no user choice the label is the provider-default string plus the stored
            // orientation in parentheses, such as landscape when orientation is 1; otherwise it is
            // just the user's label.
            String orientationLabel = userValue < 0
                    ? getString(R.string.misc_provider_default) + " (" + getOrientationLabel(((SharedPreferences) appPrefs.preferences).getInt("orientation", 0)) + ")"
                    : getOrientationLabel(userValue);
            orientationText.setText(getString(R.string.misc_orientation) + ": " + providerLabel("orientation",
                    orientationLabel, getOrientationLabel(appPrefs.getOrientation())));
        }
    }

    public final String getOrientationLabel(int value) {
        // 1 is landscape, 2 portrait, and anything else, including 0 and -1, auto.
        if (value == 1) return getString(R.string.misc_orientation_landscape);
        if (value == 2) return getString(R.string.misc_orientation_portrait);
        return getString(R.string.misc_orientation_auto);
    }

    // Persist the agent string whenever the activity pauses, independent of the Save button
    @Override
    public final void onPause() {
        super.onPause();
        // Skips the write if onPause runs before onCreate has assigned these fields.
        if (agentInput != null && appPrefs != null) {
            // A null text counts as an empty string, which is then stored if it differs.
            String current = agentInput.getText() == null ? "" : agentInput.getText().toString();
            // Writes only when the text differs from the stored name; apply() saves
            // asynchronously, so pausing does not wait on disk.
            if (!current.equals(appPrefs.getAgentName())) {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) appPrefs.editor;
                editor.putString("agent_name", current);
                editor.apply();
            }
        }
    }
}
