/*
 * Shows a static OpenVPN help page with two action buttons and a back handler, each tied to a
 * coded listener. onCreate applies the window setup, the insets and the themed background, then
 * sets the title text. The "from" extra is read into a field when present.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.z4iptv.player.R;

import unnamed.ThemeApplier;
import unnamed.InsetsListener;
import unnamed.ActivityHelper;
import unnamed.ActivityCallback;
import unnamed.ThemeUtils;
import unnamed.q05;
import unnamed.BaseActivity;
import unnamed.HelpClickListener;

public class OpenVPNHelpActivity extends BaseActivity {

    public String from = "";

    @Override
    public final int getLayoutId() {
        return R.layout.activity_open_vpn_help;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);

        View theme_bg = findViewById(R.id.theme_bg);
        q05.k(theme_bg, new InsetsListener((byte) 16));

        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
        }

        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        theme_bg.setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        ((TextView) findViewById(R.id.tv_help_title)).setText(R.string.openvpn_help_title);
        // Both help buttons share HelpClickListener and are told apart only by their code.
        findViewById(R.id.btn_openvpn_help_open_setup).setOnClickListener(new HelpClickListener(this, (byte) 0));
        findViewById(R.id.btn_openvpn_help_get_app).setOnClickListener(new HelpClickListener(this, (byte) 1));

        getOnBackPressedDispatcher().addCallback(this, new ActivityCallback(this, (byte) 16));
    }
}
