/*
 * Presents a form that adds or edits a customer account with one of three connection types: "xui",
 * "stream" or "m3u". The three radio buttons and the save row share RadioClickListener, told apart
 * by tags 0 to 3. showConnectionFields switches between the credential fields and the M3U URL
 * field and records the chosen type. A non-empty "edit_id" intent extra turns on edit mode: the
 * title changes and the fields are pre-filled from other extras. submitAccount builds the request
 * through ApiClient.accountRequest, using the customer id and auth token from SettingsSession, and
 * runs it as a RemoteTask whose result goes to DispatchListener tag 3. setSaving swaps the save
 * label for a progress view while a request is pending.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.z4iptv.player.R;


import unnamed.ActivityHelper;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.ClickDispatcher;
import unnamed.DispatchListener;
import unnamed.RadioClickListener;
import unnamed.RemoteTask;
import unnamed.SettingsSession;
import unnamed.TaggedDispatcher;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;

public class AddCustomerAccountActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public EditText etAnyName, etUserName, etPassword, etURL, etM3uUrl;
    public LinearLayout llCredentials, llM3u;
    public View pbSave;
    public TextView tvSave;

    public SettingsSession preferences;
    public ApiClient apiClient;

    public boolean isSaving = false;
    public boolean isPasswordVisible;
    /**
     * An empty value means add mode; a non-empty value selects the update action in submitAccount
     * and is sent as the account id.
     */
    public String editId = "";
    /**
     * Updated only by showConnectionFields; it stays "xui" until a type is applied.
     */
    public String connectionType = "xui";

    @Override
    public final int getLayoutId() {
        return R.layout.activity_add_customer_account;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);

        ViewInsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new TaggedDispatcher((byte) 6));
        ActivityHelper.applyNavigationBar(this);
        ActivityHelper.applyStatusBar(this);

        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        preferences = new SettingsSession(this, (byte) 1);
        apiClient = new ApiClient(this, (byte) 2);

        etAnyName = findViewById(R.id.et_any_name);
        etUserName = findViewById(R.id.et_user_name);
        etPassword = findViewById(R.id.et_login_password);
        etURL = findViewById(R.id.et_url);
        etM3uUrl = findViewById(R.id.et_m3u_url);
        llCredentials = findViewById(R.id.ll_credentials);
        llM3u = findViewById(R.id.ll_m3u);
        pbSave = findViewById(R.id.pb_save);
        tvSave = findViewById(R.id.tv_save);

        ImageView ivVisibility = findViewById(R.id.iv_visibility);
        // The listener is handed the icon view itself, so the password visibility toggle can act
        // on that icon.
        ivVisibility.setOnClickListener(new ClickDispatcher(this, ivVisibility, (byte) 29));

        findViewById(R.id.rd_xui).setOnClickListener(new RadioClickListener(this, (byte) 0));
        findViewById(R.id.rd_stream).setOnClickListener(new RadioClickListener(this, (byte) 1));
        findViewById(R.id.rd_m3u).setOnClickListener(new RadioClickListener(this, (byte) 2));
        findViewById(R.id.ll_btn_save).setOnClickListener(new RadioClickListener(this, (byte) 3));

        // Check for edit mode
        editId = getIntent().getStringExtra("edit_id");
        // getStringExtra returns null when the extra is absent. It is normalised to "" so the
        // isEmpty checks here and in submitAccount never dereference null.
        if (editId == null) {
            editId = "";
        }
        if (!editId.isEmpty()) {
            TextView tvTitle = findViewById(R.id.tv_title);
            tvTitle.setText(getString(R.string.customer_edit_login));

            // Pre-fill data
            String name = getIntent().getStringExtra("name");
            String type = getIntent().getStringExtra("type");
            String username = getIntent().getStringExtra("username");
            String password = getIntent().getStringExtra("password");
            String url = getIntent().getStringExtra("url");

            etAnyName.setText(name != null ? name : "");
            // A missing or empty type becomes "xui", and any unrecognised value also falls through
            // to the final xui branch below.
            if (type == null || type.isEmpty()) {
                type = "xui";
            }

            // For m3u only the url extra is used, placed in the M3U field; the username and
            // password extras are ignored.
            if ("m3u".equals(type)) {
                ((android.widget.RadioButton) findViewById(R.id.rd_m3u)).setChecked(true);
                etM3uUrl.setText(url != null ? url : "");
                showConnectionFields("m3u");
            } else if ("stream".equals(type)) {
                ((android.widget.RadioButton) findViewById(R.id.rd_stream)).setChecked(true);
                etUserName.setText(username != null ? username : "");
                etPassword.setText(password != null ? password : "");
                etURL.setText(url != null ? url : "");
                showConnectionFields("stream");
            } else {
                ((android.widget.RadioButton) findViewById(R.id.rd_xui)).setChecked(true);
                etUserName.setText(username != null ? username : "");
                etPassword.setText(password != null ? password : "");
                etURL.setText(url != null ? url : "");
                showConnectionFields("xui");
            }
        }
    }

    /**
     * Only the exact string "m3u" shows the M3U block. For example, "stream" shows the
     * credentials, hides the M3U block and sets connectionType to "stream".
     */
    public final void showConnectionFields(String type) {
        connectionType = type;
        boolean isM3u = "m3u".equals(type);
        llCredentials.setVisibility(isM3u ? View.GONE : View.VISIBLE);
        llM3u.setVisibility(isM3u ? View.VISIBLE : View.GONE);
    }

    /**
     * Passing true shows pbSave, hides tvSave and disables the save row so it takes no clicks
     * during a request; false restores all three.
     */
    public final void setSaving(boolean saving) {
        pbSave.setVisibility(saving ? View.VISIBLE : View.GONE);
        tvSave.setVisibility(saving ? View.GONE : View.VISIBLE);
        findViewById(R.id.ll_btn_save).setEnabled(!saving);
    }

    public final void submitAccount(String name, String username, String password,
                                    String baseUrl, String m3uUrl, String accountType) {
        // editId picks the endpoint: "" sends customer_add_account and any other value sends
        // customer_update_account.
        String action = editId.isEmpty() ? "customer_add_account" : "customer_update_account";
        // One url argument carries either address. baseUrl is used when non-empty, otherwise
        // m3uUrl; for example, baseUrl "" with an M3U link sends the M3U link. baseUrl must be
        // non-null or isEmpty throws. The last three arguments are always empty strings.
        RemoteTask task = new RemoteTask(new DispatchListener(this, (byte) 3),
                apiClient.accountRequest(action,
                        preferences.getCustomerId(),
                        preferences.getCustomerAuthToken(),
                        editId, name, accountType, username, password, baseUrl.isEmpty() ? m3uUrl : baseUrl, "", "", ""));
        task.execute();
    }
}
