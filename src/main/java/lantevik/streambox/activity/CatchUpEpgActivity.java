/*
 * Lists a live channel's archived programmes. onCreate reads the stream id, name and icon from the
 * intent, sets up the list, and starts a RemoteTask for get_simple_data_table with the session
 * credentials, whose reply goes to a TaskDispatcher bound to this activity. showResult then either
 * attaches an EpgAdapter over epgList or shows the empty row.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.nemosofts.material.ProgressDialog;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import lantevik.streambox.item.ItemEpgFull;
import lantevik.streambox.item.ItemSeasons;

import unnamed.ActivityHelper;
import unnamed.BaseActivity;
import unnamed.DispatchListener;
import unnamed.EpgAdapter;
import unnamed.EpgListAdapter;
import unnamed.ListItemAnimator;
import unnamed.RemoteTask;
import unnamed.SettingsSession;
import unnamed.StreamUtils;
import unnamed.TaggedDispatcher;
import unnamed.TaskDispatcher;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;

/** A channel's archived programmes (XC get_simple_data_table), one tab per day; a programme plays by timeshift. */
public class CatchUpEpgActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;
    public static final int STATE = 0;

    public String streamId = "", streamName = "", streamIcon = "";
    public SettingsSession sharedPref;
    public ProgressDialog progressDialog;
    /**
     * epgList is only a second name for items, and seasonList for dateTabs; both names of a pair
     * refer to one list.
     */
    public final ArrayList<ItemEpgFull> items = new ArrayList<>(), epgList = items;
    public final ArrayList<ItemSeasons> dateTabs = new ArrayList<>(), seasonList = dateTabs;
    /**
     * Parses full timestamps in the default time zone. As a SimpleDateFormat it must stay on one
     * thread.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Read once in onCreate, so a changed offset setting applies the next time the screen opens.
     */
    public long timeOffset;
    public RecyclerView recyclerView;
    public FrameLayout emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_catch_up_epg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new TaggedDispatcher((byte) 25));
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        findViewById(R.id.iv_back_page).setOnClickListener(v -> finish());
        // On TV boxes the back arrow is hidden and the system back key remains.
        if (DeviceUtils.isTvBox(this)) findViewById(R.id.iv_back_page).setVisibility(View.GONE);

        // Absent extras leave the empty defaults, so an empty streamId is still sent in the
        // request below.
        if (getIntent().hasExtra("stream_id")) streamId = getIntent().getStringExtra("stream_id");
        if (getIntent().hasExtra("stream_name")) streamName = getIntent().getStringExtra("stream_name");
        if (getIntent().hasExtra("stream_icon")) streamIcon = getIntent().getStringExtra("stream_icon");
        ((TextView) findViewById(R.id.tv_page_title)).setText(getString(R.string.catch_up_home) + " | " + streamName);

        sharedPref = new SettingsSession(this, (byte) 1);
        progressDialog = new ProgressDialog(this);
        timeOffset = EpgListAdapter.readTimeOffset(this);
        emptyView = findViewById(R.id.fl_empty);
        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new ListItemAnimator());

        // The task starts as soon as the screen is built; the credentials come from the saved
        // session.
        new RemoteTask(this, new TaskDispatcher(this, (byte) 7), StreamUtils.buildActionForm("get_simple_data_table",
                "stream_id", streamId, sharedPref.getUsername(), sharedPref.getPassword())).execute();
    }

    /** With programmes: lists them (the day tabs scroll this list); without: the empty message. */
    public void showResult(boolean hasPrograms) {
        if (hasPrograms) {
            // With no programmes the adapter is not replaced, so any earlier one stays attached
            // but hidden.
            recyclerView.setAdapter(new EpgAdapter(this, epgList, new DispatchListener(this, (byte) 30)));
        }
        updateEmptyState(hasPrograms);
    }

    public void updateEmptyState(boolean hasPrograms) {
        recyclerView.setVisibility(hasPrograms ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(hasPrograms ? View.GONE : View.VISIBLE);
        // Cleared on every call so that repeated results never stack empty rows.
        emptyView.removeAllViews();
        if (!hasPrograms) {
            View empty = LayoutInflater.from(this).inflate(R.layout.row_empty, emptyView, false);
            // The shared empty row's sub-message is hidden here.
            empty.findViewById(R.id.tv_empty_msg_sub).setVisibility(View.GONE);
            emptyView.addView(empty);
        } else if (DeviceUtils.isTvBox(this)) {
            // On TV the list takes focus at once, so the remote can move through the programmes.
            recyclerView.requestFocus();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelled first so the dialog's window does not outlive the activity's window.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A HOME key that reaches this activity opens the app's home through ThemeUtils and is
        // consumed; every other key goes to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_HOME) {
            ThemeUtils.openHome(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
