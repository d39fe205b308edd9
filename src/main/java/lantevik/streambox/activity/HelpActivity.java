/*
 * Reads the support e-mail and contact saved under app_email and app_contact in the session
 * preferences and shows them. Each view is hidden when its value is empty. The open_support extra
 * picks the page title and, on TV boxes, moves focus to the e-mail line. isSupportContactAvailable
 * applies the same empty checks, so callers can skip opening an empty page.
 */
package lantevik.streambox.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.nemosofts.utils.DeviceUtils;

import com.z4iptv.player.R;

import unnamed.ActivityHelper;
import unnamed.BaseActivity;
import unnamed.SettingsSession;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;

/** Help: the provider's support contact (app_email, app_contact); extra open_support opens on it. */
public class HelpActivity extends BaseActivity {

    /** Whether the provider gave an e-mail or a contact for support. */
    public static boolean isSupportContactAvailable(Context context) {
        // Missing keys read as "", so the method returns true only when at least one of the two
        // values is non-empty.
        SharedPreferences prefs = (SharedPreferences) new SettingsSession(context, (byte) 1).preferences;
        return !prefs.getString("app_email", "").isEmpty() || !prefs.getString("app_contact", "").isEmpty();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        findViewById(R.id.iv_back_page).setOnClickListener(v -> finish());
        if (DeviceUtils.isTvBox(this)) findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        // Defaults to false, which gives the help title.
        boolean support = getIntent().getBooleanExtra("open_support", false);
        ((TextView) findViewById(R.id.tv_page_title)).setText(support ? R.string.support_title : R.string.help_remote);

        SharedPreferences prefs = (SharedPreferences) new SettingsSession(this, (byte) 1).preferences;
        String email = prefs.getString("app_email", "");
        String contact = prefs.getString("app_contact", "");
        TextView tvEmail = findViewById(R.id.tv_email);
        TextView tvContact = findViewById(R.id.tv_contact);
        tvEmail.setText(email);
        tvContact.setText(contact);
        // An empty value hides its line, so an empty address is never offered for tapping.
        tvEmail.setVisibility(email.isEmpty() ? View.GONE : View.VISIBLE);
        tvContact.setVisibility(contact.isEmpty() ? View.GONE : View.VISIBLE);
        // Any failure to start the mail intent, such as no app handling mailto, is swallowed and
        // the tap does nothing. The contact line gets no click action.
        tvEmail.setOnClickListener(v -> {
            try {
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
            } catch (Exception ignored) {
            }
        });
        // On TV the remote needs a focused view, so a support visit focuses the e-mail line and
        // one press can start a mail.
        if (support && DeviceUtils.isTvBox(this)) tvEmail.requestFocus();
    }
}
