/*
 * Lists saved OpenVPN profiles from VpnProfileStore in a RecyclerView and shows an empty-state
 * message when there are none. The adapter is built over the profiles field itself, so
 * refreshProfiles only refills that list and notifies the adapter. Refreshing on both create and
 * resume picks up profiles saved by OpenVPNActivity while this screen was in the background.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.util.ArrayList;

import lantevik.streambox.item.ItemOpenVpnProfile;

import unnamed.ThemeApplier;
import unnamed.DispatchListener;
import unnamed.InsetsListener;
import unnamed.ActivityHelper;
import unnamed.BackClickListener;
import unnamed.ActivityCallback;
import unnamed.VpnProfileStore;
import unnamed.ThemeUtils;
import unnamed.q05;
import unnamed.HomeAdapter;
import unnamed.BaseActivity;

public class OpenVPNProfileActivity extends BaseActivity {

    public String from = "";
    public VpnProfileStore profileStore;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public HomeAdapter adapter;

    /**
     * Shared with the adapter; it is refilled in place, never replaced, so the adapter keeps
     * seeing the current contents.
     */
    public final ArrayList<ItemOpenVpnProfile> profiles = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_open_vpn_profiles;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);

        View theme_bg = findViewById(R.id.theme_bg);
        q05.k(theme_bg, new InsetsListener((byte) 17));

        if (getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
        }

        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        theme_bg.setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        profileStore = new VpnProfileStore(this);

        recyclerView = findViewById(R.id.rv_profiles);
        emptyView = findViewById(R.id.tv_empty_state);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new HomeAdapter(profiles, new DispatchListener(this, (byte) 28), (byte) 4);
        recyclerView.setAdapter(adapter);

        getOnBackPressedDispatcher().addCallback(this, new ActivityCallback(this, (byte) 17));

        // The add-profile button uses a back-style listener with its own code.
        findViewById(R.id.btn_add_profile).setOnClickListener(new BackClickListener(this, (byte) 17));

        refreshProfiles();
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshProfiles();
    }

    public final void refreshProfiles() {
        // Returns before onCreate sets up the store, so the adapter and empty view are never
        // touched while unset.
        if (profileStore == null) {
            return;
        }

        profiles.clear();
        // The store's current order is kept, which puts the newest profiles first.
        profiles.addAll(profileStore.getProfiles());
        adapter.notifyDataSetChanged();
        // The empty message shows exactly when no profiles were loaded; the list itself is not
        // hidden.
        emptyView.setVisibility(profiles.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
