/*
 * Shows a grid of images for one title and switches between the grid and an empty-state message.
 * onCreate sets the page title from the stream_name extra and passes the tmdb_id extra to a
 * RemoteTask. The task's start and end callbacks are forwarded to a MultiRoleHandler bound to this
 * activity. showEmptyState then chooses what is visible from the shared items list and
 * emptyMessage. The list and the message are public, so whatever fills them must do so before
 * showEmptyState runs.
 */
package lantevik.streambox.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.util.ArrayList;

import unnamed.ActivityHelper;
import unnamed.BaseActivity;
import unnamed.InsetsListener;
import unnamed.MultiRoleHandler;
import unnamed.RemoteTask;
import unnamed.TaskListener;
import unnamed.ThemeApplier;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;

/** A movie's TMDB images (extra tmdb_id); a tap shows one full size. */
public class GalleryActivity extends BaseActivity {

    public static final int STATE = 0;

    /**
     * items and wallpapers name one list object, so adding through either name is seen by
     * showEmptyState.
     */
    public final ArrayList<Object> items = new ArrayList<>(), wallpapers = items;
    /**
     * Empty by default; showEmptyState copies it into the sub-message of the empty row.
     */
    public String emptyMessage = "";
    public RecyclerView recyclerView;
    public FrameLayout emptyContainer;
    public ProgressBar progressBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gallery;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        // Insets are applied to the root view, so the grid stays clear of the system bars.
        ViewInsetsCompat.setOnApplyWindowInsetsListener(findViewById(R.id.theme_bg), new InsetsListener((byte) 3));
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));
        ((TextView) findViewById(R.id.tv_page_title)).setText(getIntent().getStringExtra("stream_name"));
        findViewById(R.id.iv_back_page).setOnClickListener(v -> finish());
        // TV boxes leave the page with the remote's back key, so the on-screen back arrow is
        // hidden there.
        if (DeviceUtils.isTvBox(this)) findViewById(R.id.iv_back_page).setVisibility(View.GONE);

        progressBar = findViewById(R.id.pb);
        emptyContainer = findViewById(R.id.fl_empty);
        recyclerView = findViewById(R.id.rv);
        // Four columns in landscape and two in portrait.
        recyclerView.setLayoutManager(new GridLayoutManager(this, DeviceUtils.isLandscape(this) ? 4 : 2));

        // RemoteTask reports through TaskListener; the page's handler is a WallpaperListener.
        final MultiRoleHandler handler = new MultiRoleHandler(this, (byte) 19);
        // A null tmdb_id extra is passed through to RemoteTask unchecked.
        new RemoteTask(this, getIntent().getStringExtra("tmdb_id"), new TaskListener() {
            @Override
            public void onStart() {
                handler.onStart();
            }

            @Override
            public void onEnd(String result, ArrayList list) {
                handler.onEnd(result, list);
            }
        }).execute();
    }

    /**
     * Always hides the spinner first, then shows the empty row when items is empty and the grid
     * otherwise.
     */
    public void showEmptyState() {
        progressBar.setVisibility(View.GONE);
        if (items.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Clearing the container first means a second call replaces the empty row instead of
            // stacking another one.
            emptyContainer.removeAllViews();
            View empty = LayoutInflater.from(this).inflate(R.layout.row_empty, emptyContainer, false);
            ((TextView) empty.findViewById(R.id.tv_empty_msg_sub)).setText(emptyMessage);
            emptyContainer.addView(empty);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        }
    }
}
