/*
 * Settings screen choosing the live stream format from three radio buttons. The stored
 * "live_format" value 1 selects rd_2, 2 selects rd_3, and any other value selects rd_1. When the
 * provider manages "live_format", prefs.getLiveFormat() decides the selection instead. All three
 * buttons are then disabled and only the checked one is tagged. Each radio button and the save
 * button get a FormatClickListener sharing the same SettingsSession, distinguished by mode bytes 0
 * to 3.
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
import unnamed.FormatClickListener;
import unnamed.InsetsListener3;
import unnamed.SettingsSession;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;

public class SettingFormatActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Holds the stored user choice even when the provider overrides it, so it can differ from what
     * the radio group shows.
     */
    public int liveFormat = DEFAULT_VALUE;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting_format;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ActivityHelper.prepareWindow(this);

        ThemeApplier.apply(this);
        View themeBg = findViewById(R.id.theme_bg);
        InsetsListener3 insetsListener = new InsetsListener3((byte) 14);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(themeBg, insetsListener);
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        findViewById(R.id.iv_back_page).setOnClickListener(new BackClickListener(this, (byte) 27));
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }
        SettingsSession prefs = new SettingsSession(this, (byte) 1);
        RadioGroup rg = findViewById(R.id.rg);

        liveFormat = ((SharedPreferences) prefs.preferences).getInt("live_format", 0);
        boolean liveFormatLocked = prefs.isRemoteManaged("live_format");
        // For example, a stored 2 with a locked provider value of 1 checks rd_2, while liveFormat
        // stays 2.
        int effectiveFormat = liveFormatLocked ? prefs.getLiveFormat() : liveFormat;

        if (effectiveFormat == 1) {
            rg.check(R.id.rd_2);
        } else if (effectiveFormat == 2) {
            rg.check(R.id.rd_3);
        } else {
            // Covers 0 as well as any out-of-range value, so an unexpected number still leaves one
            // button checked.
            rg.check(R.id.rd_1);
        }

        if (liveFormatLocked) {
            for (int id : new int[]{R.id.rd_1, R.id.rd_2, R.id.rd_3}) {
                RadioButton rb = findViewById(id);
                // The null check skips any of the three ids that the layout does not contain.
                if (rb != null) {
                    rb.setEnabled(false);
                    // Compared after rg.check so only the effective choice carries the provider
                    // tag.
                    if (id == rg.getCheckedRadioButtonId()) {
                        rb.setText(rb.getText() + " · " + getString(R.string.set_by_provider));
                    }
                }
            }
        }

        // Listeners are attached even when locked, but disabled buttons do not deliver clicks.
        findViewById(R.id.rd_1).setOnClickListener(new FormatClickListener(this, prefs, (byte) 0));
        findViewById(R.id.rd_2).setOnClickListener(new FormatClickListener(this, prefs, (byte) 1));
        findViewById(R.id.rd_3).setOnClickListener(new FormatClickListener(this, prefs, (byte) 2));
        findViewById(R.id.ll_btn_save).setOnClickListener(new FormatClickListener(this, prefs, (byte) 3));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes and Home opens the home screen, both only on ACTION_DOWN; every other key
        // uses the default handling.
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
