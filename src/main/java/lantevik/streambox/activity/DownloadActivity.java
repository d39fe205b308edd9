/*
 * Lists the downloads. onCreate themes the window, sets up a single-column grid with
 * ListItemAnimator and the empty-state frame, then starts an ActivityLoadTask for the list. After
 * the adapter removes an entry, onDownloadsChanged calls updateEmptyState, which switches between
 * the RecyclerView and an inflated empty row depending on whether downloads has anything left.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.util.ArrayList;

import lantevik.streambox.item.ItemVideoDownload;

import unnamed.ActivityHelper;
import unnamed.ActivityLoadTask;
import unnamed.BaseActivity;
import unnamed.InsetsListener;
import unnamed.ListItemAnimator;
import unnamed.LocalDatabase;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;

/** The downloaded movies and episodes whose files are still on the device; a tap plays one, the adapter deletes. */
public class DownloadActivity extends BaseActivity {

    /**
     * With one column, the GridLayoutManager lays items out as a plain vertical list.
     */
    public static final int columnCount = 1;

    public LocalDatabase dbHelper;
    public ProgressDialog progressDialog;
    /**
     * downloadList is the same list object as downloads.
     */
    public final ArrayList<ItemVideoDownload> downloads = new ArrayList<>(), downloadList = downloads;
    public RecyclerView recyclerView;
    public FrameLayout emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_download;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new InsetsListener((byte) 3));
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        ((TextView) findViewById(R.id.tv_page_title)).setText(R.string._downloads);
        findViewById(R.id.iv_back_page).setOnClickListener(v -> finish());
        if (DeviceUtils.isTvBox(this)) findViewById(R.id.iv_back_page).setVisibility(View.GONE);

        dbHelper = new LocalDatabase(this);
        progressDialog = new ProgressDialog(this);
        emptyView = findViewById(R.id.fl_empty);
        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new GridLayoutManager(this, columnCount));
        recyclerView.setItemAnimator(new ListItemAnimator());

        new ActivityLoadTask(this, (byte) 4).execute();
    }

    /** After the adapter deleted a download. */
    public void onDownloadsChanged(Boolean removed) {
        // A null or false result leaves the view as it is. Only a confirmed removal re-checks
        // emptiness.
        if (Boolean.TRUE.equals(removed)) updateEmptyState();
    }

    public void updateEmptyState() {
        // The empty row is rebuilt on every call. Removing the old children first keeps repeated
        // calls from stacking several rows.
        if (downloads.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.removeAllViews();
            View empty = LayoutInflater.from(this).inflate(R.layout.row_empty, emptyView, false);
            // The empty row's subtitle is hidden, so only its main message shows.
            empty.findViewById(R.id.tv_empty_msg_sub).setVisibility(View.GONE);
            emptyView.addView(empty);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels a dialog that is still showing before the activity is destroyed.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.cancel();
        super.onDestroy();
    }
}
