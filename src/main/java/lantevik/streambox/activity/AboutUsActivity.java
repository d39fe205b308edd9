/*
 * Shows an about screen whose five text fields come from string values in the SharedPreferences
 * held by a SettingsSession. Each value falls back to "N/A" when it is empty. A fixed version
 * label and the device ID are shown alongside them. onCreate first prepares the window, theme,
 * insets and bar styling, then binds the views, reads the values and registers a back-press
 * callback. The key handler finishes the screen on Back and calls ThemeUtils.openHome on Home.
 */
package lantevik.streambox.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.nemosofts.utils.DeviceUtils;

import com.z4iptv.player.R;


import unnamed.ActivityCallback;
import unnamed.ActivityHelper;
import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.ClickDispatcher;
import unnamed.SettingsSession;
import unnamed.TaggedDispatcher;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;

public class AboutUsActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * These are bound in onCreate and are null before it runs.
     */
    public TextView tvCompany, tvEmail, tvWebsite, tvContact, tvAppDes, tvVersion;

    public SettingsSession preferences;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);

        ViewInsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new TaggedDispatcher((byte) 1));
        ActivityHelper.applyNavigationBar(this);
        ActivityHelper.applyStatusBar(this);

        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        findViewById(R.id.iv_back_page).setOnClickListener(new BackClickListener(this, (byte) 0));

        // On TV box devices the on-screen back arrow is hidden, so leaving the screen is done with
        // the remote's Back key, handled in onKeyDown.
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        // The lines below cast preferences.preferences to SharedPreferences, so this session's
        // field must hold a SharedPreferences object or each read throws ClassCastException.
        preferences = new SettingsSession(AboutUsActivity.this, (byte) 1);

        tvCompany = findViewById(R.id.tv_company);
        tvEmail = findViewById(R.id.tv_email);
        tvWebsite = findViewById(R.id.tv_website);
        tvContact = findViewById(R.id.tv_contact);
        tvAppDes = findViewById(R.id.tv_app_des);
        tvVersion = findViewById(R.id.tv_version);

        // Each key defaults to "" and valueOrNotAvailable turns that into "N/A", so a missing key
        // and a stored empty string display the same way.
        tvCompany.setText(valueOrNotAvailable(((SharedPreferences) preferences.preferences).getString("app_author", "")));
        tvEmail.setText(valueOrNotAvailable(((SharedPreferences) preferences.preferences).getString("app_email", "")));
        tvWebsite.setText(valueOrNotAvailable(((SharedPreferences) preferences.preferences).getString("app_website", "")));
        tvContact.setText(valueOrNotAvailable(((SharedPreferences) preferences.preferences).getString("app_contact", "")));
        tvAppDes.setText(valueOrNotAvailable(((SharedPreferences) preferences.preferences).getString("app_description", "")));
        // The version text is a literal and is not read from the settings like the fields above.
        tvVersion.setText("7.6");

        // Device ID
        TextView tvDeviceId = findViewById(R.id.tv_about_device);
        // The device row is optional in the layout: the text view and its container are each
        // null-checked, and a missing one just skips that setup.
        if (tvDeviceId != null) {
            String deviceId = DeviceUtils.getDeviceID(this);
            tvDeviceId.setText(valueOrNotAvailable(deviceId));
            // The click listener receives the raw deviceId, which may be null or empty, not the
            // "N/A" text shown on screen.
            ClickDispatcher copyListener = new ClickDispatcher(this, deviceId, (byte) 0);
            View llAboutDevice = findViewById(R.id.ll_about_device);
            if (llAboutDevice != null) {
                llAboutDevice.setOnClickListener(copyListener);
            }
        }

        getOnBackPressedDispatcher().addCallback(this, new ActivityCallback(this, (byte) 0));
    }

    /**
     * TextUtils.isEmpty does not trim whitespace, so null and "" become "N/A" while " " is
     * returned unchanged.
     */
    public static String valueOrNotAvailable(String value) {
        return TextUtils.isEmpty(value) ? "N/A" : value;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is handled, and returning true consumes the key so super.onKeyDown does
        // not see it.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_HOME) {
            ThemeUtils.openHome(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
