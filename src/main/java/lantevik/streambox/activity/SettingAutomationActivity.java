/*
 * Settings screen for automatic list updates. It shows three checkboxes, one each for live, movies
 * and series, and an interval summary read from the "add_data" preference. When the provider
 * manages "list_auto_update", that single override decides all three checkboxes. They are then
 * disabled and tagged as set by the provider. The interval row and the save button get
 * SaveClickListener instances built around this activity, and the save listener also gets the
 * three checkboxes. On TV boxes the back arrow is hidden and focus is placed on the first usable
 * control.
 */
package lantevik.streambox.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.nemosofts.utils.DeviceUtils;

import com.z4iptv.player.R;


import unnamed.ActivityHelper;
import unnamed.BaseActivity;
import unnamed.InsetsListener3;
import unnamed.SaveClickListener;
import unnamed.SettingsSession;
import unnamed.StringUtils;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;

public class SettingAutomationActivity extends BaseActivity {

    /**
     * Initial value of addDataHours; onCreate replaces it before anything shows it.
     */
    public static final int DEFAULT_VALUE = 0;

    public SettingsSession prefs;
    public TextView autoUpdateSummary;
    /**
     * Update interval in hours; onCreate loads it from "add_data", defaulting to 5 when the key
     * was never saved.
     */
    public int addDataHours = DEFAULT_VALUE;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting_automation;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ActivityHelper.prepareWindow(this);

        ThemeApplier.apply(this);
        View themeBg = findViewById(R.id.theme_bg);
        InsetsListener3 insetsListener = new InsetsListener3((byte) 11);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(themeBg, insetsListener);
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        findViewById(R.id.iv_back_page).setOnClickListener(new SaveClickListener(this, null, null, null, (byte) 3));
        boolean isTvBox = DeviceUtils.isTvBox(this);
        if (isTvBox) {
            // TV boxes rely on the remote's back key, which onKeyDown handles, so the on-screen
            // arrow is removed.
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }
        prefs = new SettingsSession(this, (byte) 1);

        autoUpdateSummary = findViewById(R.id.tv_auto_update);

        // Checked once and reused for all three checkboxes, because one provider key governs every
        // category.
        boolean autoLocked = prefs.isRemoteManaged("list_auto_update");

        CheckBox cbLive = findViewById(R.id.cbox_auto_update_live);
        // When locked, the override wins and the stored per-category value (default true) is used
        // only if the override lacks the key; with an override of false, all three boxes start
        // unchecked whatever was saved.
        cbLive.setChecked(autoLocked
                ? prefs.getOverrides().getBoolean("list_auto_update",
                        ((SharedPreferences) prefs.preferences).getBoolean("auto_update_live", true))
                : ((SharedPreferences) prefs.preferences).getBoolean("auto_update_live", true));

        CheckBox cbMovies = findViewById(R.id.cbox_auto_update_movies);
        cbMovies.setChecked(autoLocked
                ? prefs.getOverrides().getBoolean("list_auto_update",
                        ((SharedPreferences) prefs.preferences).getBoolean("auto_update_movies", true))
                : ((SharedPreferences) prefs.preferences).getBoolean("auto_update_movies", true));

        CheckBox cbSeries = findViewById(R.id.cbox_auto_update_series);
        cbSeries.setChecked(autoLocked
                ? prefs.getOverrides().getBoolean("list_auto_update",
                        ((SharedPreferences) prefs.preferences).getBoolean("auto_update_series", true))
                : ((SharedPreferences) prefs.preferences).getBoolean("auto_update_series", true));

        // Disabling stops the user from changing a provider-managed value, and the appended " · "
        // tag explains why.
        if (autoLocked) {
            for (CheckBox cb : new CheckBox[]{cbLive, cbMovies, cbSeries}) {
                cb.setEnabled(false);
                cb.setText(cb.getText() + " · " + getString(R.string.set_by_provider));
            }
        }

        addDataHours = ((SharedPreferences) prefs.preferences).getInt("add_data", 5);

        findViewById(R.id.ll_auto_update).setOnClickListener(new SaveClickListener(this, null, null, null, (byte) 4));
        findViewById(R.id.ll_btn_save).setOnClickListener(new SaveClickListener(this, cbLive, cbMovies, cbSeries, (byte) 2));

        autoUpdateSummary.setText(StringUtils.formatWithSuffix(addDataHours, " Hours", new StringBuilder()));

        // A disabled checkbox should not hold initial focus, so a locked screen focuses the
        // interval row instead. The cast gives both ternary branches a common View type.
        if (isTvBox) {
            (autoLocked ? (View) findViewById(R.id.ll_auto_update) : cbLive).requestFocus();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed only on ACTION_DOWN; Back finishes without going through the
        // back-arrow listener, and every other key falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME && event.getAction() == KeyEvent.ACTION_DOWN) {
            ThemeUtils.openHome(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
