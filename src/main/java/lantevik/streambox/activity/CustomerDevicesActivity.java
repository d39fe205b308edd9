/*
 * Shows the signed-in customer's list of devices. onCreate prepares the window, theme and
 * background, creates the session and API client, builds the device key, binds the progress,
 * empty-text and list views, and finally calls loadDevices. loadDevices sends a
 * "customer_get_devices" request through a RemoteTask and hands the result to a TaggedHolder
 * wrapping this activity. The public fields are all assigned in onCreate before the request
 * starts.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;


import unnamed.ActivityHelper;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.ErrorLog;
import unnamed.ListItemAnimator;
import unnamed.TaggedHolder;
import unnamed.RemoteTask;
import unnamed.SettingsSession;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;

public class CustomerDevicesActivity extends BaseActivity {

    public SettingsSession sessionManager;
    public ApiClient apiClient;
    public String deviceKey;
    public View progressBar;
    public TextView noDevicesText;
    public RecyclerView devicesList;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_customer_devices;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new ErrorLog((byte) 14));
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);

        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        sessionManager = new SettingsSession(this, (byte) 1);
        apiClient = new ApiClient(this, (byte) 2);
        // The key is a fixed prefix joined to the device ID and is sent with the device request.
        deviceKey = "WIXOS" + DeviceUtils.getDeviceID(this);

        progressBar = findViewById(R.id.pb);
        noDevicesText = findViewById(R.id.tv_no_devices);
        devicesList = findViewById(R.id.rv_devices);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps items in normal,
        // non-reversed order.
        devicesList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        devicesList.setItemAnimator(new ListItemAnimator());

        // This must stay after the assignments above, because loadDevices reads apiClient,
        // sessionManager and deviceKey.
        loadDevices();
    }

    /**
     * The customer ID and auth token are read from the session on each call, and the last request
     * argument is passed as an empty string.
     */
    public final void loadDevices() {
        new RemoteTask(
                new TaggedHolder(this, (byte) 8),
                apiClient.deviceRequest("customer_get_devices", sessionManager.getCustomerId(), sessionManager.getCustomerAuthToken(), deviceKey, "")
        ).execute();
    }
}
