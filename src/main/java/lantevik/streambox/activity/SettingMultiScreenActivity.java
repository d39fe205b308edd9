/*
 * Shows the multi-screen setting: a check box loaded from is_screen, default true, and a preview
 * image picked from the stored screen_data layout number. The back arrow and select button use
 * NavClickListener with different codes, and the save row goes through HiddenOnlyClickListener,
 * which receives the check box. Back finishes the activity and Home calls ThemeUtils.openHome.
 */
package lantevik.streambox.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.nemosofts.utils.DeviceUtils;

import com.z4iptv.player.R;


import unnamed.ActivityHelper;
import unnamed.BaseActivity;
import unnamed.HiddenOnlyClickListener;
import unnamed.InsetsListener3;
import unnamed.NavClickListener;
import unnamed.SettingsSession;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;

public class SettingMultiScreenActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Assigned in onCreate before updateScreenImage reads screen_data through it.
     */
    public SettingsSession appPrefs;
    public ImageView screenImage;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting_multi_screen;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);

        View themeBg = findViewById(R.id.theme_bg);
        InsetsListener3 insetsListener = new InsetsListener3((byte) 16);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(themeBg, insetsListener);
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        findViewById(R.id.iv_back_page).setOnClickListener(new NavClickListener(this,(byte) 0));

        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }
        appPrefs = new SettingsSession(this, (byte) 1);

        // Must be assigned before updateScreenImage runs below.
        screenImage = findViewById(R.id.iv_screen);

        CheckBox screenCheckBox = findViewById(R.id.cbox_screen);
        screenCheckBox.setChecked(((SharedPreferences) appPrefs.preferences).getBoolean("is_screen", true));

        findViewById(R.id.btn_select).setOnClickListener(new NavClickListener(this,(byte) 1));
        
        findViewById(R.id.ll_btn_save).setOnClickListener(new HiddenOnlyClickListener(this,screenCheckBox, (byte) 11));
        updateScreenImage();

        // On a TV box, initial D-pad focus goes to the check box.
        if (DeviceUtils.isTvBox(this)) {
            screenCheckBox.requestFocus();
        }
    }

    public final void updateScreenImage() {
        // Defaults to 5; values 1 to 5 pick screen_one to screen_five, and any other value leaves
        // the current image unchanged.
        int mode = ((SharedPreferences) appPrefs.preferences).getInt("screen_data", 5);
        if (mode == 1) {
            screenImage.setImageResource(R.drawable.screen_one);
        } else if (mode == 2) {
            screenImage.setImageResource(R.drawable.screen_two);
        } else if (mode == 3) {
            screenImage.setImageResource(R.drawable.screen_three);
        } else if (mode == 4) {
            screenImage.setImageResource(R.drawable.screen_four);
        } else if (mode == 5) {
            screenImage.setImageResource(R.drawable.screen_five);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both branches return true so Back and Home are consumed; other keys go to the
        // superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_HOME) {
            ThemeUtils.openHome(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
