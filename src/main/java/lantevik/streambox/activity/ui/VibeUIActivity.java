/*
 * Builds a paged home screen with three menu buttons (movies, live, series) over a
 * PagedRecyclerView. Page changes and menu clicks both go through PageChangeListener instances
 * told apart by a selector byte, and highlightMenu marks the active button. onResume recreates the
 * activity once when Callback's recreate flag is set.
 */
package lantevik.streambox.activity.ui;

import android.os.Bundle;
import android.view.View;

import androidx.nemosofts.material.IconTextView;
import androidx.nemosofts.utils.DeviceUtils;

import com.z4iptv.player.R;


import lantevik.streambox.callback.Callback;

import unnamed.ThemeApplier;
import unnamed.VersionRules;
import unnamed.StreamUtils;
import unnamed.ActivityHelper;
import unnamed.ResumeCallback;
import unnamed.VibePagerAdapter;
import unnamed.InsetsListener2;
import unnamed.PageChangeListener;
import unnamed.ThemeUtils;
import unnamed.ViewInsetsCompat;
import unnamed.BaseActivity;
import unnamed.PagedRecyclerView;

public class VibeUIActivity extends BaseActivity {

    /**
     * Matches highlightMenu's case 0, so the movies button is highlighted at start.
     */
    public static final int initialPage = 0;

    public IconTextView moviesMenu, liveMenu, seriesMenu;
    public PagedRecyclerView pager;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_themes_vibe_ui;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.prepareWindow(this);
        ThemeApplier.apply(this);
        View themeBg = findViewById(R.id.theme_bg);
        InsetsListener2 insetsListener = new InsetsListener2((byte) 19);
        ViewInsetsCompat.setOnApplyWindowInsetsListener(themeBg, insetsListener);
        ActivityHelper.applyStatusBar(this);
        ActivityHelper.applyNavigationBar(this);
        findViewById(R.id.theme_bg).setBackgroundResource(ThemeUtils.getBackgroundResource(this));

        StreamUtils.updateNetworkIcon(findViewById(R.id.iv_wifi), this);

        moviesMenu = findViewById(R.id.btn_menu_movies);
        liveMenu = findViewById(R.id.btn_menu_live);
        seriesMenu = findViewById(R.id.btn_menu_series);

        pager = findViewById(R.id.container);
        // An offscreen limit of 4 keeps every page's fragment alive while switching, so pages are
        // not rebuilt on each swipe.
        pager.setOffscreenPageLimit(4);
        pager.setAdapter(new VibePagerAdapter(getSupportFragmentManager()));
        // Selector byte 1 on the page-change listener keeps the button highlight in step with
        // swipes; the click listeners use bytes 0 to 4 for their own actions.
        pager.addOnPageChangeListener(new PageChangeListener(this, (byte) 1));
        highlightMenu(initialPage);

        moviesMenu.setOnClickListener(new PageChangeListener(this, (byte) 0));
        liveMenu.setOnClickListener(new PageChangeListener(this, (byte) 1));
        seriesMenu.setOnClickListener(new PageChangeListener(this, (byte) 2));

        findViewById(R.id.iv_profile).setOnClickListener(new PageChangeListener(this, (byte) 3));

        StreamUtils.setupSearchButton(this, "Live");

        findViewById(R.id.iv_notifications).setOnClickListener(new PageChangeListener(this, (byte) 4));

        VersionRules.check(this);

        getOnBackPressedDispatcher().addCallback(this, new ResumeCallback(this, (byte) 0));

        if (DeviceUtils.isTvBox(this)) {
            findViewById(R.id.btn_menu_movies).requestFocus();
        }
    }

    public final void highlightMenu(int pos) {
        // All three buttons are reset first, so exactly one is active for positions 0 to 2. For
        // example, pos 1 activates only liveMenu; any other value leaves all three inactive.
        moviesMenu.setBackgroundResource(R.drawable.focused_menu);
        liveMenu.setBackgroundResource(R.drawable.focused_menu);
        seriesMenu.setBackgroundResource(R.drawable.focused_menu);
        switch (pos) {
            case 0:
                moviesMenu.setBackgroundResource(R.drawable.focused_menu_active);
                break;
            case 1:
                liveMenu.setBackgroundResource(R.drawable.focused_menu_active);
                break;
            case 2:
                seriesMenu.setBackgroundResource(R.drawable.focused_menu_active);
                break;
        }
    }

    @Override
    public final void onResume() {
        // The flag is cleared before recreate() so the recreated activity does not loop.
        // super.onResume() still runs on this instance.
        if (Boolean.TRUE.equals(Callback.getIsRecreate())) {
            Callback.setIsRecreate(false);
            recreate();
        }
        super.onResume();
    }
}
