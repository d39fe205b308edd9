/*
 * A launch screen that paints a themed background and a version label, then acts on the intent's
 * "from" extra. For "upgrade" it shows an upgrade dialog. For "developer", "vpn" or "maintenance"
 * it builds a notice dialog with a single button and stores it in the static
 * DialogHelper.currentDialog, replacing any dialog held there before. For any other value it calls
 * openNextScreen, which reads login_type, first_open and autologin from a private preference file
 * and picks a DelayedLauncher code or opens the main screen at once. The back key finishes the
 * activity.
 */
package lantevik.streambox.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.nemosofts.theme.ColorUtils;

import com.z4iptv.player.R;

import unnamed.ActivityHelper;
import unnamed.ActionDispatcher;
import unnamed.AnimationEndAction;
import unnamed.BaseActivity;
import unnamed.DelayedLauncher;
import unnamed.DialogClickListener3;
import unnamed.DialogHelper;
import unnamed.DispatchHolder;
import unnamed.InsetsListener;
import unnamed.StringUtil;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;

public class DialogActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    /**
     * Overrides the BaseActivity hook with the launcher layout; onCreate looks up theme_bg and
     * tv_version by id.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.activity_launcher;
    }

    // Picks the next screen from the saved login type; most paths continue after a 2 second delay.
    public final void openNextScreen() {
        new DispatchHolder(this);
        // Mode 0 is Context.MODE_PRIVATE. Every read below uses the fallback "none" for
        // login_type, so a fresh install takes the final else branch.
        SharedPreferences sp = getSharedPreferences("APPLICATION_ID_sp_lantevik", 0);
        sp.edit();
        getApplicationContext();
        if (sp.getString("login_type", "none").equals("single_stream")) {
            // Runnables posted to a Handler on the main looper run on the UI thread, here 2000 ms
            // after posting. Only this branch passes code 0 to DelayedLauncher.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedLauncher(this, (byte) 0), 2000);
        } else if (sp.getString("login_type", "none").equals("one_ui") ||
                sp.getString("login_type", "none").equals("stream")) {
            // first_open defaults to true when missing, so the first run of a "one_ui" or "stream"
            // login always takes the delayed code 1 path.
            if (StringUtil.readBoolean(sp, "first_open", true, Boolean.TRUE)) {
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedLauncher(this, (byte) 1), 2000);
            } else {
                // autologin defaults to false. For example, login_type "stream" with first_open
                // false and autologin false reaches the else below and opens the main screen at
                // once, with no 2 second wait.
                if (StringUtil.readBoolean(sp, "autologin", false, Boolean.FALSE)) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedLauncher(this, (byte) 1), 2000);
                } else {
                    ThemeUtils.openMainScreen(this);
                }
            }
        } else {
            // Covers "none" and any other stored login type, all routed to code 1 after the delay.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedLauncher(this, (byte) 1), 2000);
        }
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is prepared and the theme applied before any view lookups or colour reads
        // below.
        ActivityHelper.prepareWindow(this);

        ThemeApplier.apply(this);

        // Code 0 selects how InsetsListener handles insets for the root theme_bg view.
        ViewInsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new InsetsListener((byte) 0));

        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        TextView tv_version = findViewById(R.id.tv_version);
        tv_version.setTextColor(ColorUtils.colorTitleSub(this));
        tv_version.setText(getString(R.string.version)+" 7.6");

        // Switching on a null String throws NullPointerException, so the starting intent must
        // carry a "from" extra. The arrow cases never fall through, and any unlisted value reaches
        // openNextScreen.
        switch (getIntent().getStringExtra("from")) {
            // Upgrade handling goes to DialogHelper, with ActionDispatcher code 16 as its action.
            case "upgrade" -> DialogHelper.showUpgradeDialog(this, new ActionDispatcher(this, (byte) 16));
            case "developer" -> {
                // No dialog is built once the activity is finishing, because a dialog needs a live
                // activity window to attach to.
                if (!isFinishing()) {
                    // DialogHelper.currentDialog is shared static state. Any earlier dialog is
                    // dismissed and cleared first, so only one dialog is held at a time.
                    if (DialogHelper.currentDialog != null) {
                        DialogHelper.dismissCurrentDialog();
                        DialogHelper.currentDialog = null;
                    }

                    DialogHelper.currentDialog = new Dialog(this);
                    // Window features must be requested before setContentView. Calling them in the
                    // other order makes Android throw.
                    DialogHelper.currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    DialogHelper.currentDialog.setContentView(R.layout.dialog_app);

                    ImageView iv_dialog_icon = DialogHelper.currentDialog.findViewById(R.id.iv_dialog_icon);
                    iv_dialog_icon.setImageResource(R.drawable.ic_error);
                    // The icon tilts 10 degrees over 300 ms, then AnimationEndAction with code 1
                    // takes over. The vpn and maintenance cases pass codes 2 and 4.
                    iv_dialog_icon.animate().rotation(10).setDuration(300)
                            .withEndAction(new AnimationEndAction(iv_dialog_icon, (byte) 1));

                    TextView tv_dialog_title = DialogHelper.currentDialog.findViewById(R.id.tv_dialog_title);
                    tv_dialog_title.setText(R.string.developer_mode);

                    TextView tv_dialog_msg = DialogHelper.currentDialog.findViewById(R.id.tv_dialog_msg);
                    tv_dialog_msg.setText(R.string.turn_off_developer_mode);

                    TextView tv_dialog_title_sub = DialogHelper.currentDialog.findViewById(R.id.tv_dialog_title_sub);
                    tv_dialog_title_sub.setVisibility(View.VISIBLE);
                    tv_dialog_title_sub.setText(R.string.developer_mode);

                    // The close icon and the "no" button get DialogClickListener3 codes 0 and 1.
                    // The vpn case uses 2 and 3, the maintenance case 4 and 5.
                    DialogHelper.currentDialog.findViewById(R.id.iv_dialog_close).setOnClickListener(new DialogClickListener3(this, (byte) 0));

                    TextView tv_dialog_no = DialogHelper.currentDialog.findViewById(R.id.tv_dialog_no);
                    tv_dialog_no.setText(R.string.try_again_later);
                    tv_dialog_no.setOnClickListener(new DialogClickListener3(this, (byte) 1));

                    TextView tv_dialog_yes = DialogHelper.currentDialog.findViewById(R.id.tv_dialog_yes);
                    // Hiding the yes button and the divider bar leaves the "no" button as the only
                    // action in the dialog.
                    tv_dialog_yes.setVisibility(View.GONE);

                    DialogHelper.currentDialog.findViewById(R.id.vw_dialog_bar).setVisibility(View.GONE);

                    // A transparent window background lets the rounded shapes in dialog_app show
                    // instead of the default dialog frame.
                    StringUtil.setWindowBackground(DialogHelper.currentDialog, android.R.color.transparent);
                    // The animation style is set before show() so it applies to the opening
                    // transition.
                    DialogHelper.currentDialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;

                    DialogHelper.currentDialog.show();

                    Window window = DialogHelper.currentDialog.getWindow();
                    if (window != null) {
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width dialog
                        // as tall as its content. They are applied after show().
                        window.setLayout(-1, -2);
                    }
                }
            }
            // Builds the same dialog as the developer case, but with sniffing texts, "cancel" on
            // the button, and listener codes 2 and 3.
            case "vpn" -> {
                if (!isFinishing()) {
                    if (DialogHelper.currentDialog != null) {
                        DialogHelper.dismissCurrentDialog();
                        DialogHelper.currentDialog = null;
                    }

                    DialogHelper.currentDialog = new Dialog(this);
                    DialogHelper.currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    DialogHelper.currentDialog.setContentView(R.layout.dialog_app);

                    ImageView iv_dialog_icon = DialogHelper.currentDialog.findViewById(R.id.iv_dialog_icon);
                    iv_dialog_icon.setImageResource(R.drawable.ic_error);
                    iv_dialog_icon.animate().rotation(10).setDuration(300)
                            .withEndAction(new AnimationEndAction(iv_dialog_icon, (byte) 2));

                    TextView tv_dialog_title = DialogHelper.currentDialog.findViewById(R.id.tv_dialog_title);
                    tv_dialog_title.setText(R.string.sniffing_detected);

                    TextView tv_dialog_msg = DialogHelper.currentDialog.findViewById(R.id.tv_dialog_msg);
                    tv_dialog_msg.setText(R.string.turn_off_all_sniffers_tools);

                    TextView tv_dialog_title_sub = DialogHelper.currentDialog.findViewById(R.id.tv_dialog_title_sub);
                    tv_dialog_title_sub.setVisibility(View.VISIBLE);
                    tv_dialog_title_sub.setText(R.string.sniffing_detected);

                    DialogHelper.currentDialog.findViewById(R.id.iv_dialog_close).setOnClickListener(new DialogClickListener3(this, (byte) 2));

                    TextView tv_dialog_no = DialogHelper.currentDialog.findViewById(R.id.tv_dialog_no);
                    tv_dialog_no.setText(R.string.cancel);
                    tv_dialog_no.setOnClickListener(new DialogClickListener3(this, (byte) 3));

                    TextView tv_dialog_yes = DialogHelper.currentDialog.findViewById(R.id.tv_dialog_yes);
                    tv_dialog_yes.setVisibility(View.GONE);

                    DialogHelper.currentDialog.findViewById(R.id.vw_dialog_bar).setVisibility(View.GONE);

                    StringUtil.setWindowBackground(DialogHelper.currentDialog, android.R.color.transparent);
                    DialogHelper.currentDialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;

                    DialogHelper.currentDialog.show();

                    Window window = DialogHelper.currentDialog.getWindow();
                    if (window != null) {
                        window.setLayout(-1, -2);
                    }
                }
            }
            // Same dialog again. The subtitle differs from the title here, and the listener codes
            // are 4 and 5.
            case "maintenance" -> {
                if (!isFinishing()) {
                    if (DialogHelper.currentDialog != null) {
                        DialogHelper.dismissCurrentDialog();
                        DialogHelper.currentDialog = null;
                    }

                    DialogHelper.currentDialog = new Dialog(this);
                    DialogHelper.currentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    DialogHelper.currentDialog.setContentView(R.layout.dialog_app);

                    ImageView iv_dialog_icon = DialogHelper.currentDialog.findViewById(R.id.iv_dialog_icon);
                    iv_dialog_icon.setImageResource(R.drawable.ic_error);
                    iv_dialog_icon.animate().rotation(10).setDuration(300)
                            .withEndAction(new AnimationEndAction(iv_dialog_icon, (byte) 4));

                    TextView tv_dialog_title = DialogHelper.currentDialog.findViewById(R.id.tv_dialog_title);
                    tv_dialog_title.setText(R.string.maintenance);

                    TextView tv_dialog_msg = DialogHelper.currentDialog.findViewById(R.id.tv_dialog_msg);
                    tv_dialog_msg.setText(R.string.we_are_performing_scheduled);

                    TextView tv_dialog_title_sub = DialogHelper.currentDialog.findViewById(R.id.tv_dialog_title_sub);
                    tv_dialog_title_sub.setVisibility(View.VISIBLE);
                    tv_dialog_title_sub.setText(R.string.temporarily_down_for_maintenance);

                    DialogHelper.currentDialog.findViewById(R.id.iv_dialog_close).setOnClickListener(new DialogClickListener3(this, (byte) 4));

                    TextView tv_dialog_no = DialogHelper.currentDialog.findViewById(R.id.tv_dialog_no);
                    tv_dialog_no.setText(R.string.cancel);
                    tv_dialog_no.setOnClickListener(new DialogClickListener3(this, (byte) 5));

                    TextView tv_dialog_yes = DialogHelper.currentDialog.findViewById(R.id.tv_dialog_yes);
                    tv_dialog_yes.setVisibility(View.GONE);

                    DialogHelper.currentDialog.findViewById(R.id.vw_dialog_bar).setVisibility(View.GONE);

                    StringUtil.setWindowBackground(DialogHelper.currentDialog, android.R.color.transparent);
                    DialogHelper.currentDialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;

                    DialogHelper.currentDialog.show();

                    Window window = DialogHelper.currentDialog.getWindow();
                    if (window != null) {
                        window.setLayout(-1, -2);
                    }
                }
            }
            // Without a matching "from" value no dialog is shown, and routing goes on through the
            // saved login settings.
            default -> openNextScreen();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key-up and multiple-action events go to the default handling without being inspected.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return super.onKeyDown(keyCode, event);
        }

        // Back finishes this activity and returns true, so the default back handling does not also
        // run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
