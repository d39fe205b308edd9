/*
 * Shows a screen for entering a display name and a single stream URL. It holds a settings session,
 * a local database and a progress dialog. The add button and the list button use
 * SingleUrlClickListener with tags 0 and 1. showProgress changes the add button's icon and
 * spinner. The database is closed in onDestroy, and the Back key opens an exit dialog instead of
 * finishing.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.utils.DeviceUtils;

import com.z4iptv.player.R;


import unnamed.ActivityCallback;
import unnamed.ActivityDelayedAction;
import unnamed.ActivityHelper;
import unnamed.BaseActivity;
import unnamed.DialogHelper;
import unnamed.LocalDatabase;
import unnamed.SettingsSession;
import unnamed.SingleUrlClickListener;
import unnamed.TaggedDispatcher;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;

public class AddSingleURLActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public SettingsSession preferences;
    public LocalDatabase database;
    public ProgressDialog progressDialog;

    public EditText etAnyName, etURL;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_sign_in_single_url;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);

        ViewInsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new TaggedDispatcher((byte) 8));
        ActivityHelper.applyNavigationBar(this);
        ActivityHelper.applyStatusBar(this);
        // A soft input mode is applied here as well, since this screen has text fields for the
        // keyboard.
        ActivityHelper.applySoftInputMode(this);

        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        progressDialog = new ProgressDialog(this);
        preferences = new SettingsSession(AddSingleURLActivity.this, (byte) 1);
        database = new LocalDatabase(this);

        etAnyName = findViewById(R.id.et_any_name);
        etURL = findViewById(R.id.et_url);

        findViewById(R.id.ll_btn_add).setOnClickListener(new SingleUrlClickListener(this, (byte) 0));
        findViewById(R.id.btn_list_single).setOnClickListener(new SingleUrlClickListener(this, (byte) 1));

        // On TV boxes the list button is not focusable in touch mode, and the name field takes
        // focus so D-pad input starts on the form.
        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.btn_list_single).setFocusableInTouchMode(false);
            etAnyName.requestFocus();
        }

        ActivityCallback callback = new ActivityCallback(this, (byte) 2);
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * When show is true, no views change right away; an ActivityDelayedAction is posted on the
     * main looper to run 400 ms later. When show is false, iv_add is hidden and pb_add is shown at
     * once.
     */
    public final void showProgress(boolean show) {
        if (show) {
            new Handler(Looper.getMainLooper()).postDelayed(
                    new ActivityDelayedAction(this, (byte) 0), 400L);
        } else {
            findViewById(R.id.iv_add).setVisibility(View.GONE);
            findViewById(R.id.pb_add).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDestroy() {
        // Any exception from closing is swallowed so super.onDestroy still runs.
        try {
            database.close();
        } catch (Exception ignore) {
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens an exit dialog rather than calling finish, so the screen is left only through
        // that dialog.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            DialogHelper.showExitDialog(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
