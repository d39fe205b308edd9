/*
 * Screen for adding an M3U playlist by name, plus either a URL or a picked file. onCreate binds
 * the views, then gives each button its own AddPlaylistClickListener built with this activity and
 * a tag, so the click logic works on this activity's public fields and methods. The two result
 * launchers are fields, registered while the activity is constructed. The picker's answer comes
 * back through onFilePicked, which sets filePath and the file-name label.
 */
package lantevik.streambox.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.nemosofts.material.ProgressDialog;

import com.z4iptv.player.R;

import unnamed.ActivityHelper;
import unnamed.AddPlaylistClickListener;
import unnamed.BaseActivity;
import unnamed.CachePolicy;
import unnamed.LocalDatabase;
import unnamed.ResultLauncher;
import unnamed.SettingsSession;
import unnamed.TaggedDispatcher;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;

/** Adds an M3U playlist from a URL or a picked file under a name, stores it as a user, then opens PlaylistActivity. */
public class AddPlaylistActivity extends BaseActivity {

    /**
     * Accepted playlist types; the generic binary entry lets through files that carry no playlist
     * type.
     */
    public static final String[] MIME_TYPES = {"audio/x-mpegurl", "audio/mpegurl", "application/x-mpegurl",
            "application/vnd.apple.mpegurl", "application/octet-stream"};

    // Storage permission granted -> the browse button is pressed again.
    public final ResultLauncher permissionLauncher = registerForResult(
            (ActivityResultCallback<Object>) granted -> { if (Boolean.TRUE.equals(granted)) this.btnBrowse.performClick(); },
            new ThemeApplier((byte) 2));
    /**
     * A cancelled pick returns no data, and onFilePicked then leaves the previous choice in place.
     */
    public final ResultLauncher filePickerLauncher = registerForResult(
            (ActivityResultCallback<Object>) result -> onFilePicked(((ActivityResult) result).getData()),
            new ThemeApplier((byte) 3));

    /**
     * Both start false, so the screen opens in URL mode and not for editing.
     */
    public Boolean isFile = Boolean.FALSE, isEdit = Boolean.FALSE;
    /**
     * Holds the picked content URI as a string, not a file path; it stays empty until a pick
     * succeeds.
     */
    public String filePath = "";
    /**
     * Two names per view: editName and etName, and editUrl and etUrl, are set together in onCreate
     * and refer to the same fields.
     */
    public EditText editName, editUrl, etName, etUrl;
    public TextView btnBrowse, tvFileName;
    public ProgressDialog progressDialog;
    public CachePolicy playlistHelper;
    public LocalDatabase dbHelper;
    public SettingsSession spHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_playlist;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new TaggedDispatcher((byte) 7));
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        ActivityHelper.applySoftInputMode(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        progressDialog = new ProgressDialog(this);
        playlistHelper = new CachePolicy(this);
        dbHelper = new LocalDatabase(this);
        spHelper = new SettingsSession(this, (byte) 1);

        etName = editName = findViewById(R.id.et_any_name);
        etUrl = editUrl = findViewById(R.id.et_url);
        btnBrowse = findViewById(R.id.btn_browse);
        tvFileName = findViewById(R.id.tv_file_name);

        // One listener class serves all five views and chooses its action by the tag byte, so
        // these tags must match what it expects.
        findViewById(R.id.rd_1).setOnClickListener(new AddPlaylistClickListener(this, (byte) 0));
        findViewById(R.id.rd_2).setOnClickListener(new AddPlaylistClickListener(this, (byte) 1));
        findViewById(R.id.ll_btn_add).setOnClickListener(new AddPlaylistClickListener(this, (byte) 2));
        findViewById(R.id.btn_list_users).setOnClickListener(new AddPlaylistClickListener(this, (byte) 3));
        btnBrowse.setOnClickListener(new AddPlaylistClickListener(this, (byte) 4));
        // Without the multi_account config flag the user list button is hidden and cannot be
        // reached.
        if (!spHelper.getConfig().isEnabled("multi_account")) {
            findViewById(R.id.btn_list_users).setVisibility(View.GONE);
        }
        // Sets the view visibility to match the isFile default of false.
        selectPlaylistType(false);
    }

    /** true: the playlist comes from a picked file; false: from the URL field. */
    public final void selectPlaylistType(boolean file) {
        isFile = file;
        btnBrowse.setVisibility(file ? View.VISIBLE : View.GONE);
        tvFileName.setVisibility(file ? View.VISIBLE : View.GONE);
        // The name field is never hidden; only the URL field and the file controls swap.
        editUrl.setVisibility(file ? View.GONE : View.VISIBLE);
    }

    public final void setInputEnabled(boolean enabled) {
        editName.setEnabled(enabled);
        editUrl.setEnabled(enabled);
        btnBrowse.setEnabled(enabled);
        // The add button is included, so no second add can start while input is turned off.
        findViewById(R.id.ll_btn_add).setEnabled(enabled);
    }

    private void onFilePicked(Intent data) {
        Uri uri = data == null ? null : data.getData();
        // A null intent or URI means nothing was picked, and the fields keep their values.
        if (uri == null) return;
        filePath = uri.toString();
        // This is only a label for the user; filePath keeps the full URI.
        tvFileName.setText(uri.getLastPathSegment());
    }
}
