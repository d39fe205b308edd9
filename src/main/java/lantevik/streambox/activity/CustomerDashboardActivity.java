/*
 * Customer dashboard that greets the user with the stored customer name and email. From here the
 * user checks and creates trials protected by a trial password, views and drag-reorders their IPTV
 * accounts, and activates one of them. Requests are built by ApiClient.customerRequest or
 * accountRequest, carrying the stored customer id and auth token, and run through RemoteTask or
 * DataLoaderTask; replies arrive through the listener objects passed to those tasks. Two pieces of
 * shared state tie the calls together: trialPassword, set by checkTrial or restored from
 * preferences in onCreate, is reused by createTrial; customerAccounts holds the rows that
 * reorderAccounts serialises. The account list reloads on every onResume, including the first one
 * after onCreate.
 */
package lantevik.streambox.activity;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.NetworkUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.util.ArrayList;
import java.util.List;

import lantevik.streambox.interfaces.CustomerAccountsListener;
import lantevik.streambox.item.ItemCustomerIptv;

import unnamed.StreamUtils;
import unnamed.SettingsSession;
import unnamed.AppSession;
import unnamed.AppUpdateTracker;
import unnamed.CustomerAccountAdapter;
import unnamed.ThemeApplier;
import unnamed.LoginResultHandler;
import unnamed.LocalDatabase;
import unnamed.DispatchHolder;
import unnamed.Adapter;
import unnamed.ActivityHelper;
import unnamed.ListenerDispatcher;
import unnamed.ListItemAnimator;
import unnamed.HiddenOnlyClickListener;
import unnamed.TaskDispatcher;
import unnamed.ViewHolderBase;
import unnamed.RemoteTask;
import unnamed.ReorderListener;
import unnamed.DashboardClickListener;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import unnamed.DataLoaderTask;
import unnamed.StreamDataHandler;
import unnamed.MultiRoleHandler;
import unnamed.BaseActivity;
import unnamed.TrackTask;
import unnamed.DescribeResult;
import unnamed.RequestTask;
import unnamed.AddPlaylistTask;
import unnamed.ApiClient;
import unnamed.StringUtils;

public class CustomerDashboardActivity extends BaseActivity {

    public static final int ZERO = (0);

    public SettingsSession preferences;
    public LocalDatabase apiHelper;
    public ApiClient requestBuilder;
    public AppSession dataLoader;

    /**
     * Sent with the trial check and trial create requests; loadAccounts leaves that slot blank.
     */
    public String deviceCode;
    /**
     * Starts empty and stays empty until a saved password is restored in onCreate or checkTrial
     * accepts a typed one; createTrial sends whatever value it holds.
     */
    public String trialPassword = "";
    public EditText trialPasswordInput;
    public RecyclerView trialsList;
    public RecyclerView accountsList;
    public TextView noAccountsText;
    public View progressBar;
    /**
     * reorderAccounts returns immediately while this is null; the drag callback reads it on every
     * move.
     */
    public Adapter customerAccounts;
    public CustomerAccountAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_dashboard;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new TrackTask((byte) 13));

        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);

        preferences = new SettingsSession(this, (byte) 1);
        requestBuilder = new ApiClient(this, (byte) 2);
        apiHelper = new LocalDatabase(this);
        dataLoader = new AppSession(this);

        // The fixed prefix is joined directly to the device id, so an id of "abc123" yields
        // "WIXOSabc123".
        deviceCode = "WIXOS" + DeviceUtils.getDeviceID(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        ((TextView) findViewById(R.id.tv_welcome)).setText(getString(R.string.customer_welcome) + " " + ((SharedPreferences) preferences.preferences).getString("customer_name", ""));
        ((TextView) findViewById(R.id.tv_email)).setText(((SharedPreferences) preferences.preferences).getString("customer_email", ""));

        progressBar = findViewById(R.id.pb);
        trialPasswordInput = findViewById(R.id.et_trial_password);
        trialsList = findViewById(R.id.rv_trials);
        accountsList = findViewById(R.id.rv_accounts);
        noAccountsText = findViewById(R.id.tv_no_accounts);

        // Both lists use a vertical LinearLayoutManager.
        trialsList.setLayoutManager(new LinearLayoutManager(this));
        trialsList.setItemAnimator(new ListItemAnimator());

        accountsList.setLayoutManager(new LinearLayoutManager(this));
        accountsList.setItemAnimator(new ListItemAnimator());

        // The helper is created once and captured by the touch callback below, which hands it
        // every row whose drag ends.
        StreamDataHandler dragDropHelper = new StreamDataHandler(this);
        // Drag-and-drop reordering of the accounts list; dropping a row sends the new order.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            // Drag directions are UP and DOWN, and the swipe directions are 0, so rows can only be
            // dragged vertically.
            @Override
            public boolean onMove(RecyclerView list, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                // Called at every step of a drag with the current adapter positions; returning
                // true tells ItemTouchHelper the move was applied, so it keeps tracking the
                // dragged row.
                customerAccounts.moveItem(from.getAdapterPosition(), to.getAdapterPosition());
                return true;
            }

            // Left empty; with 0 swipe directions passed to the constructor, no swipe gesture is
            // enabled.
            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            }

            @Override
            public void onChildDraw(android.graphics.Canvas c, RecyclerView list, RecyclerView.ViewHolder holder, float dX, float dY, int state, boolean active) {
                // super.onChildDraw is not called, so ItemTouchHelper's default drag translation
                // is not applied here; drawing the dragged row is left to applyDragElevation. The
                // cast requires every holder in accountsList to be a ViewHolderBase.
                StreamDataHandler.applyDragElevation(list, (ViewHolderBase) holder, dX, dY, active);
            }

            @Override
            public void clearView(RecyclerView list, RecyclerView.ViewHolder holder) {
                // Runs when a drag or its settle animation finishes; like onChildDraw it skips
                // super and passes the holder, cast to ViewHolderBase, to the shared helper.
                dragDropHelper.clearView((ViewHolderBase) holder);
            }
        }).attachToRecyclerView(accountsList);

        findViewById(R.id.btn_add_account).setOnClickListener(new DashboardClickListener(this, (byte) 0));
        findViewById(R.id.btn_profile).setOnClickListener(new DashboardClickListener(this, (byte) 1));
        findViewById(R.id.btn_devices).setOnClickListener(new DashboardClickListener(this, (byte) 2));
        findViewById(R.id.ll_btn_check_trials).setOnClickListener(new DashboardClickListener(this, (byte) 3));

        // A saved trial password fills the input and becomes trialPassword. When the device is
        // online a trial check starts automatically; offline it only fills the field, without the
        // warning toast that checkTrial shows.
        String savedTrialPass = ((SharedPreferences) preferences.preferences).getString("customer_trial_password", "");
        if (savedTrialPass != null && !savedTrialPass.isEmpty()) {
            trialPasswordInput.setText(savedTrialPass);
            trialPassword = savedTrialPass;
            if (NetworkUtils.isConnected(CustomerDashboardActivity.this)) {
                new RemoteTask((CustomerAccountsListener) new TaskDispatcher((Object) this, (byte) 9), requestBuilder.customerRequest(
                        "customer_trial_check",
                        preferences.getCustomerId(), "", "", deviceCode,
                        preferences.getCustomerAuthToken(), "", savedTrialPass
                )).execute();
            }
        }

        // The buy button is shown only when a non-empty purchase URL is stored; otherwise its
        // visibility stays as the layout defines it.
        String purchaseUrl = ((SharedPreferences) preferences.preferences).getString("customer_purchase_url", "");
        View btnBuyNow = findViewById(R.id.btn_buy_now);
        if (purchaseUrl != null && !purchaseUrl.isEmpty()) {
            btnBuyNow.setVisibility(View.VISIBLE);
            btnBuyNow.setOnClickListener(new HiddenOnlyClickListener(this, purchaseUrl, (byte) 1));
        }

        findViewById(R.id.btn_list_users).setOnClickListener(new DashboardClickListener(this, (byte) 4));
        findViewById(R.id.btn_logout).setOnClickListener(new DashboardClickListener(this, (byte) 5));
    }

    /**
     * The checks run in order: connectivity, then a non-empty password. Only then is trialPassword
     * updated, so a failed check leaves the previous value in place for createTrial.
     */
    public void checkTrial() {
        if (!NetworkUtils.isConnected(CustomerDashboardActivity.this)) {
            Toasty.makeText(this, getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT);
            return;
        }
        String pass = StringUtils.getText(trialPasswordInput);
        if (pass.isEmpty()) {
            Toast.makeText(CustomerDashboardActivity.this, getString(R.string.customer_enter_trial_password), Toast.LENGTH_SHORT).show();
            return;
        }
        trialPassword = pass;
        // This builds the same "customer_trial_check" request as the automatic check in onCreate,
        // but with a different listener object receiving the reply.
        new RemoteTask(new ListenerDispatcher(this, (byte) 8), requestBuilder.customerRequest(
                "customer_trial_check",
                preferences.getCustomerId(),
                "", "",
                deviceCode,
                preferences.getCustomerAuthToken(),
                "",
                pass
        )).execute();
    }

    /**
     * Sends the chosen trial's service id with the stored trialPassword and the device code;
     * unlike checkTrial it makes no connectivity or input check of its own.
     */
    public void createTrial(ItemCustomerIptv trial) {
        new DataLoaderTask(new MultiRoleHandler(this, (byte) 10), requestBuilder.customerRequest(
                "customer_trial_create",
                preferences.getCustomerId(),
                "", "",
                deviceCode,
                preferences.getCustomerAuthToken(),
                trial.getServiceId(),
                trialPassword
        )).execute();
    }

    /**
     * Fetches the account list with only the customer id and auth token filled; onResume calls it,
     * so the list refreshes each time the screen returns to the foreground.
     */
    public void loadAccounts() {
        new RemoteTask((AppUpdateTracker) new DispatchHolder(this, (byte) 8), requestBuilder.customerRequest(
                "customer_get_accounts",
                preferences.getCustomerId(),
                "",
                "",
                "",
                preferences.getCustomerAuthToken(),
                "",
                ""
        )).execute();
    }

    /**
     * Stores the chosen service id as "active_iptv_id" before any validation, so a rejected
     * account still becomes the stored id. A null or empty id is saved as "0", while an id such as
     * "17" is saved unchanged. apply() writes asynchronously.
     */
    public void activateAccount(ItemCustomerIptv account) {
        String serviceId = account.getServiceId();
        SharedPreferences.Editor editor = (SharedPreferences.Editor) preferences.editor;
        editor.putString("active_iptv_id", serviceId == null || serviceId.isEmpty() ? "0" : serviceId);
        editor.apply();
        String userType = account.getUserType();
        String userName = account.getUserName();
        String password = account.getUserPassword();
        String dns = account.getDnsBase();
        // "m3u".equals tolerates a null user type; every other type, including null, takes the
        // credentials branch.
        if ("m3u".equals(userType) ) {
            if (dns.isEmpty()) {
                Toast.makeText(CustomerDashboardActivity.this, "Invalid playlist URL", Toast.LENGTH_SHORT).show();
                return;
            }
            String playlistName = account.getServiceName();
            if (!NetworkUtils.isConnected(CustomerDashboardActivity.this)) {
                Toasty.makeText(this, getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT);
                return;
            }
            // A missing or empty service name falls back to the default playlist name string,
            // which is passed to the result handler.
            if (playlistName == null || playlistName.isEmpty()) {
                playlistName = getString(R.string.customer_default_playlist_name);
            }
            // The playlist URL is passed both to the task and to the LoginResultHandler, together
            // with the resolved name.
            new AddPlaylistTask(
                    CustomerDashboardActivity.this,
                    false, dns,
                    new LoginResultHandler(CustomerDashboardActivity.this, dns, false, playlistName, (byte) 5)
            ).execute();
        } else {
            // The credentials path needs a user name, a password and a server address, all
            // non-empty, before it checks connectivity.
            if (userName.isEmpty() || password.isEmpty() || dns.isEmpty()) {
                Toast.makeText(CustomerDashboardActivity.this, "Invalid credentials", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!NetworkUtils.isConnected(CustomerDashboardActivity.this)) {
                Toasty.makeText(this, getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT);
                return;
            }
            // The form built from the user name and password is sent to the account's server
            // address, and DescribeResult receives the reply together with the account.
            new RequestTask(new DescribeResult((byte) 4, this, account, false), dns, StreamUtils.buildCredentialsForm(userName, password)).execute();
        }
    }

    /**
     * Serialises the current row order as service ids joined by commas, so rows with ids 5, 9 and
     * 2 give "5,9,2". An empty list sends an empty string.
     */
    public void reorderAccounts() {
        if (customerAccounts == null) return;
        List<ItemCustomerIptv> items = customerAccounts.items;
        StringBuilder order = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) order.append(",");
            order.append(items.get(i).getServiceId());
        }
        // The order string occupies the second-to-last argument; all the argument slots in between
        // are blank.
        new RemoteTask(new ReorderListener((byte) 12), requestBuilder.accountRequest(
                "customer_reorder_accounts",
                preferences.getCustomerId(),
                preferences.getCustomerAuthToken(),
                "", "", "", "", "", "", "",
                order.toString(), ""
        )).execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAccounts();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Back is intercepted here and always finishes the activity; Home and every other key
        // go to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
