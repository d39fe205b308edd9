/*
 * Collects a playlist name and an M3U URL, then hands them to an AddPlaylistTask. When the
 * activity is opened with a data URI, that URI fills the URL field. The add button first checks
 * that both fields are filled, then checks connectivity. Only then does it start the task, with a
 * TaskHolder of kind 7 that carries the name.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.NetworkUtils;

import com.z4iptv.player.R;

import unnamed.ActivityHelper;
import unnamed.AddPlaylistTask;
import unnamed.BaseActivity;
import unnamed.CachePolicy;
import unnamed.SettingsSession;
import unnamed.TaskHolder;
import unnamed.TextHelper;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;

/** Gets an M3U playlist from a URL under a name (TaskHolder kind 7 stores it), then opens PlaylistActivity. */
public class GetActivity extends BaseActivity {

    public ProgressDialog progressDialog;
    public SettingsSession settings;
    public CachePolicy database;
    public EditText etName, etUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_get;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        ActivityHelper.applySoftInputMode(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        progressDialog = new ProgressDialog(this);
        settings = new SettingsSession(this, (byte) 1);
        database = new CachePolicy(this);
        etName = findViewById(R.id.et_any_name);
        etUrl = findViewById(R.id.et_url);
        // Opened from a link, the link text fills the URL box, so the user only has to type a
        // name.
        if (getIntent().getData() != null) etUrl.setText(getIntent().getDataString());

        findViewById(R.id.ll_btn_add).setOnClickListener(v -> {
            // Checks run in order: an empty field shows the empty-field toast and stops, no
            // connection shows the network toast and stops. Only a filled, connected form starts a
            // task.
            String name = TextHelper.textOf(etName), url = TextHelper.textOf(etUrl);
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(url)) {
                Toasty.makeText(this, getString(R.string.err_cannot_empty), Toast.LENGTH_SHORT);
            } else if (!NetworkUtils.isConnected(this)) {
                Toasty.makeText(this, getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT);
            } else {
                // Every valid tap starts a new task; nothing here blocks a second tap while one is
                // already running.
                new AddPlaylistTask(this, Boolean.FALSE, url, new TaskHolder(name, this, (byte) 7)).execute();
            }
        });
    }
}
