/*
 * A single multipurpose callback that implements many listener interfaces, where the kind byte
 * fixed at construction decides what object target holds and which switch branch a shared callback
 * method runs. The byte-only constructor builds a fresh target per kind, the (Object, byte)
 * constructor wraps an existing owner such as an activity, the Context constructor builds a JSON
 * options object (kind 20), and the EditText constructor wraps the field in do7 (kind 13). Every
 * callback casts target to the type it expects, so a caller must only invoke the interface methods
 * that match the kind it constructed, or the cast throws ClassCastException. The final group of
 * methods reacts to manifest loads for a DASH media source, covering start reporting, a capped
 * linear retry delay, and on success trimming expired periods, storing the manifest and then
 * choosing a clock-sync step from the manifest's UTC timing scheme.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.media3.common.ParserException;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.FormatUtils;

import com.z4iptv.player.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import lantevik.streambox.activity.AddCustomerAccountActivity;
import lantevik.streambox.activity.CustomerDashboardActivity;
import lantevik.streambox.activity.CustomerLoginActivity;
import lantevik.streambox.activity.DetailsMovieActivity;
import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.activity.FilterActivity;
import lantevik.streambox.activity.MovieActivity;
import lantevik.streambox.activity.MultipleScreenActivity;
import lantevik.streambox.activity.ui.BlackPantherActivity;
import lantevik.streambox.activity.ui.HalloweenActivity;
import lantevik.streambox.interfaces.CustomerResultListener;
import lantevik.streambox.interfaces.GetCategoryListener;
import lantevik.streambox.interfaces.GetChannelListener;
import lantevik.streambox.interfaces.LoadSuccessListener;
import lantevik.streambox.interfaces.LoginListener;
import lantevik.streambox.interfaces.MovieIDListener;
import lantevik.streambox.item.ItemCat;
import lantevik.streambox.item.ItemInfoMovies;
import lantevik.streambox.item.ItemLoginServer;
import lantevik.streambox.item.ItemLoginUser;
import lantevik.streambox.item.ItemMoviesData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kinds that no switch names explicitly fall into each method's default branch, so the default
 * cast type acts as the fallback owner for that method.
 */
public final class DispatchListener implements vn4, CustomerResultListener, rv2, LoginListener, ae2, MovieIDListener, PlayerActionListener, GetChannelListener, GetCategoryListener, LoadSuccessListener, LiveDataListener, ScreenSelectListener, CancelListener {

    /**
     * Projection with only the "_data" column, so the cursor returned by A exposes just that one
     * column of each matching thumbnail row.
     */
    public static final String[] dataProjection = new String[]{"_data"};
    /**
     * Built once per class load and shared by every byte-constructed instance whose kind is not
     * one of 5, 7, 17 or 21, as the second entry of its marker array.
     */
    public static final xn8 defaultMarker = new xn8((byte) 12);

    // selects which wrapped target this instance serves
    public final byte kind;
    /**
     * Final and set exactly once by each constructor; its runtime type must agree with kind,
     * because no constructor checks the pair and every callback below casts it unconditionally.
     */
    public final Object target;

    /**
     * Chooses a fresh target by kind: 5 gives a counter starting at 0, 7 an empty
     * insertion-ordered map used by cacheEntry, 17 a wz0, 21 the result of vz1.n(), and any other
     * value a b07 built from two markers.
     */
    public DispatchListener(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                target = new AtomicInteger(0);
                return;
            case 7:
                target = new LinkedHashMap<>();
                return;
            case 17:
                target = new wz0(5, 1.0F, false, (byte) 1);
                return;
            case 21:
                target = vz1.n();
                return;
            default:
                v39[] markers = new v39[]{xv8.y, defaultMarker};
                target = new b07(markers, (byte) 16);
                return;
        }
    }

    /**
     * Wraps an already existing owner, usually the activity or fragment whose UI the callbacks
     * update; the caller is responsible for passing a kind whose branches cast to that owner's
     * type.
     */
    public DispatchListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind to 20 and fills a JSON object with integer player options through putInt, plus a
     * string origin; the putInt calls only work because target is set to the JSONObject before
     * them.
     */
    public DispatchListener(Context context) {
        this.kind = 20;
        this.target = new JSONObject();
        putInt(0, "autoplay");
        putInt(0, "mute");
        putInt(0, "controls");
        putInt(1, "enablejsapi");
        putInt(0, "fs");
        String origin = "https://" + context.getPackageName();
        try {
            ((JSONObject) this.target).put("origin", origin);
        } catch (JSONException e) {
            // Logs the rejected origin and then aborts construction with the NullPointerException
            // raised by throw null, unlike putInt which throws a RuntimeException.
            f12.i("Illegal JSON value origin: ".concat(origin));
            throw null;
        }
        putInt(0, "rel");
        putInt(3, "iv_load_policy");
        putInt(0, "cc_load_policy");
    }

    /**
     * Fixes kind to 13 and keeps the field only inside a new do7 wrapper, not as target itself.
     */
    public DispatchListener(EditText editText) {
        this.kind = 13;
        this.target = new do7(editText);
    }

    /**
     * Calls v06.a(context) first, then takes the background path only when both b26.j and v06.oc
     * have a default value of true; in every other case the load runs synchronously through wa6 on
     * the calling thread with request.a.
     */
    public static void load(Context context, a6 request, xn3 callback) {
        v06.a(context);
        if ((Boolean) b26.j.defaultValue) {
            o06 flag = v06.oc;
            if ((Boolean) flag.defaultValue) {
                // The return keeps the synchronous wa6 path from also running, so each call starts
                // exactly one load.
                AdExecutors.BACKGROUND.execute(new v90(context, request, callback, (byte) 12));
                return;
            }
        }
        new wa6(context, request.a, (byte) 0).M(callback);
    }

    private final void ignore() {
    }

    private final void noOp() {
    }

    /**
     * Valid only for kind 20, where target is a JSONObject; a rejected value is rethrown unchecked
     * with the key and value in the message, e.g. "Illegal JSON value fs: 0".
     */
    public final void putInt(int value, String name) {
        try {
            ((JSONObject) this.target).put(name, value);
        } catch (JSONException e) {
            throw new RuntimeException("Illegal JSON value " + name + ": " + value);
        }
    }

    @Override
    public final Cursor A(Uri uri) {
        String lastPathSegment = uri.getLastPathSegment();
        return ((ContentResolver) this.target).query(
                MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                dataProjection,
                "kind = 1 AND video_id = ?",
                new String[]{lastPathSegment},
                null);
    }

    @Override
    public final boolean G(cv2 menu) {
        uf appCompatDelegateImpl = (uf) this.target;
        if (menu == menu.k() && appCompatDelegateImpl.a0) {
            Window.Callback callback = appCompatDelegateImpl.G.getCallback();
            if (callback != null && !appCompatDelegateImpl.l0) {
                callback.onMenuOpened(108, menu);
            }
        }
        return true;
    }

    @Override
    public final void d(cv2 menu, boolean allMenusAreClosing) {
        uf appCompatDelegateImpl = (uf) this.target;
        cv2 rootMenu = menu.k();
        boolean isSubMenu = rootMenu != menu;
        if (isSubMenu) {
            menu = rootMenu;
        }
        tf[] panels = appCompatDelegateImpl.g0;
        // A null panel array is treated as length 0, so the search loop simply does not run.
        int count = panels != null ? panels.length : 0;
        tf panel = null;
        for (int index = 0; index < count; index++) {
            tf candidate = panels[index];
            if (candidate != null && candidate.h == menu) {
                panel = candidate;
                break;
            }
        }
        if (panel != null) {
            // For a submenu, q is called with the panel's a field and the root menu before s
            // closes the panel with true, regardless of allMenusAreClosing; for the root menu
            // itself the caller's flag is passed through.
            if (isSubMenu) {
                appCompatDelegateImpl.q(panel.a, panel, rootMenu);
                appCompatDelegateImpl.s(panel, true);
                return;
            }
            appCompatDelegateImpl.s(panel, allMenusAreClosing);
        }
    }

    @Override
    public final void onStart() {
        int type = this.kind;
        Object owner = this.target;
        switch (type) {
            case 3:
                AddCustomerAccountActivity addCustomerAccountActivity = (AddCustomerAccountActivity) owner;
                addCustomerAccountActivity.setSaving(true);
                return;
            case 6:
            case 8:
                // nothing to show for these callers
                break;
            case 9:
                ((CustomerLoginActivity) owner).progressBar.setVisibility(View.VISIBLE);
                return;
            case 12:
                DetailsMovieActivity detailsMovieActivity = (DetailsMovieActivity) owner;
                // The shimmer branch hides the content and clears shimmerLayout before inflating a
                // fresh placeholder, so repeated starts never stack several placeholders in the
                // layout.
                if (Boolean.TRUE.equals(detailsMovieActivity.spHelper.getIsShimmer())) {
                    detailsMovieActivity.contentView.setVisibility(View.GONE);
                    detailsMovieActivity.shimmerLayout.setVisibility(View.VISIBLE);
                    detailsMovieActivity.shimmerLayout.removeAllViews();
                    View inflate = ((LayoutInflater) detailsMovieActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.shimmer_series_page, null);
                    detailsMovieActivity.shimmerLayout.addView(inflate);
                    return;
                }
                detailsMovieActivity.contentView.setVisibility(View.VISIBLE);
                // Showing only when not already visible avoids re-showing a dialog that an earlier
                // start left open.
                if (!detailsMovieActivity.progressDialog.isShowing()) {
                    detailsMovieActivity.progressDialog.show();
                    return;
                }
                return;
            case 15:
                FilterActivity filterActivity = (FilterActivity) owner;
                // The loading bar appears only for the first page, when no items are loaded yet;
                // later pages start without touching the list UI.
                if (filterActivity.items.isEmpty()) {
                    filterActivity.loadingBar.setVisibility(View.VISIBLE);
                    filterActivity.emptyContainer.setVisibility(View.GONE);
                    return;
                }
                return;
            case 16:
                ((LiveFragment) owner).progressDialog.show();
                return;
            case 19:
                HalloweenActivity halloweenActivity = (HalloweenActivity) owner;
                halloweenActivity.prepareLoading();
                halloweenActivity.findViewById(R.id.vw_serials).setVisibility(View.VISIBLE);
                halloweenActivity.progressBar.setVisibility(View.VISIBLE);
                // Resets the counter and bar to 0 after prepareLoading and the view changes, then
                // posts a TaskRunnable of kind 24 to run 20 ms later.
                halloweenActivity.progress = 0;
                halloweenActivity.progressBar.setProgress(0);
                halloweenActivity.handler.postDelayed(new TaskRunnable(this, (byte) 24), 20);
                return;
            default:
                ((MovieActivity) owner).progressDialog.show();
                return;
        }
    }

    @Override
    public final void onEnd(String status, ArrayList items, ArrayList dataItems) {
        DetailsMovieActivity detailsMovieActivity = (DetailsMovieActivity) this.target;
        if (detailsMovieActivity.isFinishing()) {
            return;
        }
        if (!"1".equals(status)) {
            // Retry trace: retryCount 0 becomes 1 with toast "1/3" and a reload, then 2 and 3
            // likewise; once it is 3 the count is set back to 1 and an error is shown, so a later
            // run of failures gets two more retries (1 to 2, 2 to 3) before the error.
            int retry = detailsMovieActivity.retryCount;
            if (retry < 3) {
                detailsMovieActivity.retryCount = retry + 1;
                Toast.makeText(detailsMovieActivity, "Server Error - " + detailsMovieActivity.retryCount + "/3", Toast.LENGTH_SHORT).show();
                detailsMovieActivity.loadMovieInfo();
                return;
            } else {
                detailsMovieActivity.retryCount = 1;
                Toasty.makeText(detailsMovieActivity, detailsMovieActivity.getString(R.string.err_server_not_connected), 0);
                detailsMovieActivity.hideProgress();
                return;
            }
        }
        if (!items.isEmpty()) {
            detailsMovieActivity.itemMovie = (ItemInfoMovies) items.get(0);
        } else {
            // When the server returns no info item, a placeholder built from the activity's own
            // name, image and rating with "N/A" fields is used, so the code below never reads a
            // null itemMovie.
            detailsMovieActivity.itemMovie = new ItemInfoMovies("", detailsMovieActivity.movieName, detailsMovieActivity.movieImage, "N/A", "0", "", "N/A", "N/A", "N/A", "N/A", detailsMovieActivity.movieRating);
        }
        // With an empty data list itemData keeps whatever value it already had; a null itemData
        // hides the download row below.
        if (!dataItems.isEmpty()) {
            detailsMovieActivity.itemData = (ItemMoviesData) dataItems.get(0);
        }
        detailsMovieActivity.contentView.setVisibility(View.VISIBLE);
        detailsMovieActivity.hideProgress();
        // On a TV box the play button takes focus so the remote can start playback straight away.
        if (DeviceUtils.isTvBox(detailsMovieActivity)) {
            detailsMovieActivity.findViewById(R.id.ll_play_movie).requestFocus();
        }
        ItemMoviesData itemData = detailsMovieActivity.itemData;
        if (itemData != null) {
            // The icon is the downloading one when checkDownload returns FALSE for this stream id
            // and file extension, and the check icon otherwise.
            if (Boolean.FALSE.equals(detailsMovieActivity.dbHelper.checkDownload("download_movie", detailsMovieActivity.streamId, StreamUtils.toFileExtension(itemData.getContainerExtension())))) {
                detailsMovieActivity.ivDownload.setImageResource(R.drawable.iv_downloading);
            } else {
                detailsMovieActivity.ivDownload.setImageResource(R.drawable.ic_check);
            }
        } else {
            detailsMovieActivity.findViewById(R.id.ll_download).setVisibility(View.GONE);
        }
        detailsMovieActivity.setPlay();
        detailsMovieActivity.setFavorite();
        detailsMovieActivity.setTrailer();
        // The download row stays visible only when the download feature is on and the
        // "ui_download" preference is true, which it is when never set.
        if (detailsMovieActivity.spHelper.isDownload()) {
            if (!((SharedPreferences) detailsMovieActivity.spHelper.sharedPreferences).getBoolean("ui_download", true)) {
                detailsMovieActivity.findViewById(R.id.ll_download).setVisibility(View.GONE);
            }
        } else {
            detailsMovieActivity.findViewById(R.id.ll_download).setVisibility(View.GONE);
        }
        detailsMovieActivity.loadRecommended();
        // An empty image string is replaced by the literal "null" before loading; placeholder and
        // error both use the same default drawable.
        ImageRequest request = ImageLoader.get().load(detailsMovieActivity.itemMovie.getMovieImage().isEmpty() ? "null" : detailsMovieActivity.itemMovie.getMovieImage());
        request.placeholder(R.drawable.material_design_default);
        request.error(R.drawable.material_design_default);
        request.into(detailsMovieActivity.ivPoster, null);
        StreamUtils.setRatingStars(detailsMovieActivity.itemMovie.getRating(), detailsMovieActivity.ivStar1, detailsMovieActivity.ivStar2, detailsMovieActivity.ivStar3, detailsMovieActivity.ivStar4, detailsMovieActivity.ivStar5);
        detailsMovieActivity.ivFav.setImageResource(detailsMovieActivity.dbHelper.checkFav("fav_movie", detailsMovieActivity.streamId) ? R.drawable.ic_favorite : R.drawable.ic_favorite_border);
        detailsMovieActivity.tvTitle.setText(detailsMovieActivity.itemMovie.getName());
        // Director, release date, genre and plot all treat an empty string or the text "null" as
        // missing and show "N/A" instead.
        detailsMovieActivity.tvDirector.setText(detailsMovieActivity.itemMovie.getDirector().isEmpty() || detailsMovieActivity.itemMovie.getDirector().equals("null") ? "N/A" : detailsMovieActivity.itemMovie.getDirector());
        detailsMovieActivity.tvRelease.setText(detailsMovieActivity.itemMovie.getReleaseDate().isEmpty() || detailsMovieActivity.itemMovie.getReleaseDate().equals("null") ? "N/A" : detailsMovieActivity.itemMovie.getReleaseDate());
        detailsMovieActivity.tvGenre.setText(detailsMovieActivity.itemMovie.getGenre().isEmpty() || detailsMovieActivity.itemMovie.getGenre().equals("null") ? "N/A" : detailsMovieActivity.itemMovie.getGenre());
        detailsMovieActivity.tvDuration.setText(FormatUtils.formatTime(detailsMovieActivity.itemMovie.getEpisodeRunTime()));
        detailsMovieActivity.tvPlot.setText(detailsMovieActivity.itemMovie.getPlot().isEmpty() || detailsMovieActivity.itemMovie.getPlot().equals("null") ? "N/A" : detailsMovieActivity.itemMovie.getPlot());
        // GONE (8) when the trailer id is empty, VISIBLE (0) otherwise.
        detailsMovieActivity.findViewById(R.id.ll_play_trailer).setVisibility(detailsMovieActivity.itemMovie.getYoutubeTrailer().isEmpty() ? 8 : 0);
        detailsMovieActivity.findViewById(R.id.ll_download).setOnClickListener(new DetailsClickListener(detailsMovieActivity, (byte) 1));
        ImageView imageView = (ImageView) detailsMovieActivity.findViewById(R.id.iv_bg_blur);
        if (detailsMovieActivity.itemMovie.getMovieImage() != null && !detailsMovieActivity.itemMovie.getMovieImage().isEmpty()) {
            try {
                // The blur target is kept as the view's tag, so the view holds a reference to it
                // while the image loads into it.
                BlurTarget blurTarget = new BlurTarget(detailsMovieActivity, imageView, (byte) 0);
                imageView.setTag(blurTarget);
                ImageRequest blurRequest = ImageLoader.get().load(detailsMovieActivity.itemMovie.getMovieImage().isEmpty() ? "null" : detailsMovieActivity.itemMovie.getMovieImage());
                blurRequest.placeholder(detailsMovieActivity.bgResource);
                blurRequest.intoTarget(blurTarget);
            } catch (Exception e) {
                imageView.setImageResource(detailsMovieActivity.bgResource);
            }
        } else {
            imageView.setImageResource(detailsMovieActivity.bgResource);
        }
        SPHelper spHelper = detailsMovieActivity.spHelper;
        // The cast section needs both the "cast" config flag (with the "ui_cast" preference, true
        // by default) and a non-empty TMDB id; otherwise its title, list and progress views are
        // all hidden.
        if (spHelper.getConfig().isEnabled("cast", ((SharedPreferences) spHelper.sharedPreferences).getBoolean("ui_cast", true))) {
            if (detailsMovieActivity.itemMovie.getTmdbID().isEmpty()) {
                detailsMovieActivity.findViewById(R.id.tv_top_cast).setVisibility(View.GONE);
                detailsMovieActivity.findViewById(R.id.rv_cast).setVisibility(View.GONE);
                detailsMovieActivity.findViewById(R.id.pb_cast).setVisibility(View.GONE);
                return;
            }
            new BackgroundJob(detailsMovieActivity, detailsMovieActivity.itemMovie.getTmdbID()).execute();
            return;
        }
        detailsMovieActivity.findViewById(R.id.tv_top_cast).setVisibility(View.GONE);
        detailsMovieActivity.findViewById(R.id.rv_cast).setVisibility(View.GONE);
        detailsMovieActivity.findViewById(R.id.pb_cast).setVisibility(View.GONE);
    }

    @Override
    public final void onEnd(String status, ArrayList items) {
        int type = this.kind;
        Object owner = this.target;
        switch (type) {
            case 15:
                FilterActivity filterActivity = (FilterActivity) owner;
                // A categorySelected of TRUE or null means no further pages are accepted, so the
                // result is dropped without touching the UI.
                if (filterActivity.isFinishing() || !Boolean.FALSE.equals(filterActivity.categorySelected)) {
                    return;
                }
                filterActivity.loadingBar.setVisibility(View.GONE);
                // A failed page leaves already loaded items in place and only refreshes the empty
                // state, while an empty successful page marks the list as complete.
                if (!"1".equals(status)) {
                    filterActivity.updateEmptyState();
                } else if (items.isEmpty()) {
                    filterActivity.categorySelected = Boolean.TRUE;
                    filterActivity.updateEmptyState();
                } else {
                    filterActivity.items.addAll(items);
                    filterActivity.pageNumber++;
                    // Favourites and the recents (sortOrder 1 to 3) come whole in the first page.
                    if (filterActivity.sortOrder != 0) filterActivity.categorySelected = Boolean.TRUE;
                    // The first page builds a new adapter; later pages only report the inserted
                    // range, e.g. 20 old and 10 new items give size 30, start 20 and count 10.
                    if (Boolean.FALSE.equals(filterActivity.isRefreshing)) {
                        ChannelListAdapter channelAdapter = new ChannelListAdapter(filterActivity, filterActivity.items, new FilterChannelClickHandler(filterActivity, (byte) 2));
                        filterActivity.itemAdapter = channelAdapter;
                        // The handler passed to the constructor (kind 2) is immediately replaced
                        // on the field by a kind 3 handler.
                        channelAdapter.clickHandler = new FilterChannelClickHandler(filterActivity, (byte) 3);
                        filterActivity.itemRecyclerView.setAdapter(channelAdapter);
                        filterActivity.updateEmptyState();
                    } else {
                        ChannelListAdapter adapter = filterActivity.itemAdapter;
                        int size = filterActivity.items.size() - items.size();
                        adapter.notifyItemRangeInserted(size, items.size());
                    }
                }
                // Cleared after every accepted result, success or failure, but not when the result
                // is dropped early above.
                filterActivity.isLoaded = Boolean.FALSE;
                return;
            case 16:
                LiveFragment liveFragment = (LiveFragment) owner;
                // The result is applied only when c() returns non-null; otherwise the callback
                // changes nothing, not even the progress dialog.
                if (liveFragment.c() != null) {
                    liveFragment.progressDialog.dismiss();
                    if ("1".equals(status) && !items.isEmpty()) {
                        // Rebuilds the list as three fixed entries with ids "01", "02" and "03"
                        // followed by the server categories, so the first server category sits at
                        // index 3, which is why index 3 is selected and its id and name are used.
                        if (!liveFragment.categories.isEmpty()) {
                            liveFragment.categories.clear();
                        }
                        liveFragment.selectedCatId = ((ItemCat) items.get(0)).getId();
                        String catName = ((ItemCat) items.get(0)).getName();
                        liveFragment.categories.add(new ItemCat("01", liveFragment.k(R.string.favourite), ""));
                        liveFragment.categories.add(new ItemCat("02", liveFragment.k(R.string.recently), ""));
                        liveFragment.categories.add(new ItemCat("03", liveFragment.k(R.string.recently_add), ""));
                        liveFragment.categories.addAll(items);
                        liveFragment.liveAdapter = new CategoryAdapter(liveFragment.G(), liveFragment.categories, new LiveCallback(liveFragment, (byte) 1));
                        liveFragment.categoryRecyclerView.setAdapter(liveFragment.liveAdapter);
                        liveFragment.liveAdapter.select(3);
                        liveFragment.selectedCategoryIndex = 3;
                        liveFragment.categoryNameText.setText(catName);
                        liveFragment.loadStreams();
                        // The search hint and search wiring are set only when both the root view
                        // and c() are present, and the search is wired even if the search field
                        // itself is missing.
                        if (liveFragment.rootView != null && liveFragment.c() != null) {
                            EditText editText = (EditText) liveFragment.rootView.findViewById(R.id.edt_search);
                            if (editText != null) {
                                editText.setHint(R.string.search_categories);
                            }
                            ExitHelper.setupSearch(editText, liveFragment.categoryRecyclerView, liveFragment.liveAdapter, liveFragment.c(), "Live");
                        }
                        liveFragment.loaded = true;
                        return;
                    }
                    // Any failed or empty result marks the fragment as not loaded before
                    // refreshing the empty state.
                    liveFragment.loaded = false;
                    liveFragment.updateEmptyState();
                    return;
                }
                return;
            default:
                MovieActivity movieActivity = (MovieActivity) owner;
                if (movieActivity.isFinishing()) {
                    return;
                }
                movieActivity.progressDialog.dismiss();
                // A success with no categories outside the "playlist" page type runs
                // TaskDispatcher2 kind 5 on a new named thread with the application context; every
                // other failure shows the empty state.
                if (!"1".equals(status) || items.isEmpty()) {
                    if ("1".equals(status) && !movieActivity.pageType.equals("playlist")) {
                        new Thread(new TaskDispatcher2(movieActivity, movieActivity.getApplicationContext(), (byte) 5), "z4-synth-rows").start();
                    } else {
                        movieActivity.updateEmptyState();
                    }
                } else {
                    movieActivity.loadCategories(items, false, false, false);
                }
                return;
        }
    }

    @Override
    public final void onEnd(String status, String message, String extra) {
        int type = this.kind;
        Object owner = this.target;
        switch (type) {
            case 3:
                AddCustomerAccountActivity addCustomerAccountActivity = (AddCustomerAccountActivity) owner;
                if (addCustomerAccountActivity.isFinishing()) {
                    return;
                }
                addCustomerAccountActivity.setSaving(false);
                if ("1".equals(status)) {
                    Toasty.makeText(addCustomerAccountActivity, addCustomerAccountActivity.getString(R.string.customer_login_saved), 1);
                    addCustomerAccountActivity.finish();
                    return;
                } else {
                    // A failure shows the server's message when one is present and a generic
                    // save-failed string otherwise.
                    Toasty.makeText(addCustomerAccountActivity, (message == null || message.isEmpty()) ? addCustomerAccountActivity.getString(R.string.customer_save_failed) : message, 0);
                    return;
                }
            case 8:
                CustomerDashboardActivity customerDashboardActivity = (CustomerDashboardActivity) owner;
                if (customerDashboardActivity.isFinishing() || !"1".equals(status)) {
                    return;
                }
                customerDashboardActivity.loadAccounts();
                return;
            default:
                CustomerLoginActivity customerLoginActivity = (CustomerLoginActivity) owner;
                if (customerLoginActivity.isFinishing()) {
                    return;
                }
                customerLoginActivity.progressBar.setVisibility(View.GONE);
                // A message is shown whenever status is "1" or the server sent text, so a failure
                // with text shows that text; only a failure without text shows the not-connected
                // error, e.g. status "0" with an empty message.
                if ("1".equals(status) || (message != null && !message.isEmpty())) {
                    Toast.makeText(customerLoginActivity, (message == null || message.isEmpty()) ? customerLoginActivity.getString(R.string.customer_forgot_password_sent) : message, Toast.LENGTH_LONG).show();
                    return;
                } else {
                    Toast.makeText(customerLoginActivity, customerLoginActivity.getString(R.string.err_server_not_connected), Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onEnd(String status, ItemLoginUser itemLoginUser, ItemLoginServer itemLoginServer, String message) {
        BlackPantherActivity blackPantherActivity = (BlackPantherActivity) this.target;
        if (blackPantherActivity.isFinishing() || !"1".equals(status)) {
            return;
        }
        blackPantherActivity.spHelper.saveLogin(itemLoginUser, itemLoginServer);
        SharedPreferences.Editor editor = (SharedPreferences.Editor) blackPantherActivity.spHelper.editor;
        editor.putBoolean("islogged", true);
        editor.apply();
    }

    @Override
    public final void onScreenSelected(int pageIdx) {
        ((MultipleScreenActivity) this.target).selectScreen(pageIdx);
    }

    @Override
    public final void onEnd(String status, String message) {
        HalloweenActivity halloweenActivity = (HalloweenActivity) this.target;
        if (halloweenActivity.isFinishing()) {
            return;
        }
        halloweenActivity.stopLoading();
        if (!"1".equals(status)) {
            halloweenActivity.spHelper.clearString("date_series");
            halloweenActivity.updateStatus(StringUtils.getDateStatus(halloweenActivity.spHelper, "date_series"), "date_series", Boolean.TRUE);
            halloweenActivity.progressBar.setVisibility(View.GONE);
            // Status "3" shows the server's own message through Toasty, while any other failure
            // shows the generic not-connected toast.
            if ("3".equals(status)) {
                Toasty.makeText(halloweenActivity, Boolean.TRUE, message, 0);
                return;
            } else {
                Toast.makeText(halloweenActivity, halloweenActivity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // On success an ActivityTask of kind 5 runs 10 ms later, and the current date is saved
        // before the status view is refreshed with FALSE.
        halloweenActivity.handler.postDelayed(new ActivityTask(halloweenActivity, (byte) 5), 10);
        halloweenActivity.spHelper.saveCurrentDate("date_series");
        halloweenActivity.updateStatus(StringUtils.getDateStatus(halloweenActivity.spHelper, "date_series"), "date_series", Boolean.FALSE);
        Toast.makeText(halloweenActivity, halloweenActivity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void i(de2 loadable, long elapsedMs, long durationMs, boolean released) {
        ud3 result = (ud3) loadable;
        tf0 source = (tf0) this.target;
        source.A(result, elapsedMs, durationMs);
    }

    @Override
    public final void resumePlayer() {
        ((ExoPlayerActivity) this.target).setPlayerPlaying(true);
    }

    @Override
    public final boolean handleBackPress() {
        ExoPlayerActivity exoPlayerActivity = (ExoPlayerActivity) this.target;
        Dialog2 player = exoPlayerActivity.exoPlayer;
        if (player == null || !player.isPlaying()) {
            return false;
        }
        exoPlayerActivity.setPlayerPlaying(false);
        return true;
    }

    @Override
    public final boolean hasLiveCategoryJson(String json) {
        // Returns whatever writeJson reports for storing the live category JSON under
        // "json_live_cat" with the session key.
        if (((ContentLoader) this.target).counter.writeJson("json_live_cat", json, AppSession.jsonKey)) {
            return true;
        }
        return false;
    }

    @Override
    public final void saveLiveSize(int size) {
        ((ContentLoader) this.target).counter.saveInt(size, "live_size_all");
    }

    @Override
    public final void clearLiveCache() {
        CacheManager cacheManager = ((ContentLoader) this.target).database;
        cacheManager.remove("live_categories");
        cacheManager.remove("live_channels");
    }

    @Override
    public final boolean hasLiveJson(String json) {
        // Same write as for categories, but under the key "json_live".
        return ((ContentLoader) this.target).counter.writeJson("json_live", json, AppSession.jsonKey);
    }

    /**
     * Kind 7 only: keys entries by their first time value, skips entries whose time array is
     * empty, and keeps the first entry for a given start, e.g. a second entry also starting at
     * 5000 is ignored.
     */
    public final void cacheEntry(l10 entry) {
        Map seenChunks = (LinkedHashMap) this.target;
        long[] times = entry.e;
        if (times.length <= 0 || seenChunks.containsKey(times[0])) return;
        seenChunks.put(entry.e[0], entry);
    }

    @Override
    public final void r(de2 loadable, long elapsedMs, long durationMs, int retryCount) {
        ud3 result = (ud3) loadable;
        tf0 source = (tf0) this.target;
        source.L.N(retryCount == 0 ? new vd2(result.w, elapsedMs) : new vd2(result.w, result.y.x, result.y.y, elapsedMs, durationMs, result.y.w), result.x, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L, retryCount);
    }

    @Override
    public final be2 x(de2 loadable, long elapsedMs, long durationMs, IOException error, int errorCount) {
        ud3 result = (ud3) loadable;
        tf0 source = (tf0) this.target;
        byte dataType = result.x;
        vd2 eventInfo = new vd2(result.w, result.y.x, result.y.y, elapsedMs, durationMs, result.y.w);
        // -9223372036854775807 is the sentinel meaning no retry delay was chosen, which selects
        // be6.C below.
        long retryDelayMs = -9223372036854775807L;
        // these errors, and a cause with code 2008, are not retried
        if (!(error instanceof sd3) && !(error instanceof FileNotFoundException) && !(error instanceof pq1) && !(error instanceof fe2)) {
            boolean fatal = false;
            for (Throwable cause = error; cause != null; cause = cause.getCause()) {
                if ((cause instanceof tg0) && ((tg0) cause).v == 2008) {
                    fatal = true;
                    break;
                }
            }
            if (!fatal) {
                // Examples: errorCount 1 gives 0 ms, 3 gives 2000 ms, and 7 or more is capped at
                // 5000 ms.
                retryDelayMs = Math.min((errorCount - 1) * 1000, 5000);
            }
        }
        be2 action = retryDelayMs == -9223372036854775807L ? be6.C : new be2(retryDelayMs, 0);
        // The error is reported as canceled exactly when the chosen action's a() returns false.
        boolean wasCanceled = !action.a();
        source.L.M(eventInfo, dataType, error, wasCanceled);
        return action;
    }

    @Override
    public final void m(de2 loadable, long elapsedMs, long durationMs) {
        ud3 result = (ud3) loadable;
        tf0 source = (tf0) this.target;
        vd2 eventInfo = new vd2(result.w, result.y.x, result.y.y, elapsedMs, durationMs, result.y.w);
        source.L.J(eventInfo, result.x);
        kf0 newManifest = (kf0) result.A;
        kf0 oldManifest = source.b0;
        // removedPeriodCount counts the leading old periods that start before the new manifest's
        // first period, e.g. old starts 0, 10 and 20 against a new start of 20 give 2.
        int oldPeriodCount = oldManifest == null ? 0 : oldManifest.m.size();
        long newPeriodStart = newManifest.b(0).b;
        int removedPeriodCount = 0;
        while (removedPeriodCount < oldPeriodCount && source.b0.b(removedPeriodCount).b < newPeriodStart) {
            removedPeriodCount++;
        }
        // Only when newManifest.d is set is the manifest checked: it is rejected if more old
        // periods remain than it contains, or if its publish time h (scaled by 1000) does not
        // exceed the stored h0; acceptance resets g0 to 0.
        if (newManifest.d) {
            boolean retry = true;
            if (oldPeriodCount - removedPeriodCount > newManifest.m.size()) {
                Log.w("DashMediaSource", "Loaded out of sync manifest");
            } else {
                long expiredPublishTime = source.h0;
                if (expiredPublishTime == -9223372036854775807L || newManifest.h * 1000L > expiredPublishTime) {
                    source.g0 = 0;
                    retry = false;
                } else {
                    Log.w("DashMediaSource", "Loaded stale dynamic manifest: " + newManifest.h + ", " + source.h0);
                }
            }
            if (retry) {
                // g0 counts consecutive rejections; once the previous count reaches H.D for this
                // data type, X is set to a new d40 and nothing is reposted, otherwise Q is
                // reposted with the same capped delay, e.g. count 2 becomes 3 and waits 2000 ms.
                int errorCount = source.g0;
                source.g0 = errorCount + 1;
                if (errorCount >= source.H.D(result.x)) {
                    source.X = new d40();
                    return;
                } else {
                    source.Y.postDelayed(source.Q, Math.min((source.g0 - 1) * 1000, 5000));
                    return;
                }
            }
        }
        // Storing the accepted manifest: c0 stays true only while every accepted manifest has d
        // set, d0 is the load start time (elapsed minus duration), and i0 accumulates the periods
        // dropped from the front.
        source.b0 = newManifest;
        source.c0 &= newManifest.d;
        source.d0 = elapsedMs - durationMs;
        source.e0 = elapsedMs;
        source.i0 += removedPeriodCount;
        // Under the lock on O, Z is replaced only when this load was for the current Z, preferring
        // the manifest's own k URI and otherwise the URI the load actually used.
        synchronized (source.O) {
            if (result.w.a.equals(source.Z)) {
                Uri uri = source.b0.k;
                source.Z = uri == null ? Assertions.checkNotNull(result.y.x) : uri;
            }
        }
        kf0 currentManifest = source.b0;
        boolean needsTimingSync = true;
        // Clock sync runs only for a manifest with d set while f0 is still the unset sentinel;
        // every other manifest goes straight to C(true).
        if (!currentManifest.d || source.f0 != -9223372036854775807L) {
            needsTimingSync = false;
        }
        if (needsTimingSync) {
            jx4 timing = currentManifest.i;
            if (timing != null) {
                String scheme = timing.b;
                // Direct schemes carry the time in the element itself, so f0 becomes the parsed
                // time minus the load completion time e0; a parse error is passed to B instead.
                if (Objects.equals(scheme, "urn:mpeg:dash:utc:direct:2014") || Objects.equals(scheme, "urn:mpeg:dash:utc:direct:2012")) {
                    try {
                        source.f0 = Util.parseXsDateTime(timing.c) - source.e0;
                        source.C(true);
                        return;
                    } catch (ParserException e) {
                        source.B(e);
                        return;
                    }
                }
                // The two HTTP schemes fetch the time through D with a different parser each, NTP
                // goes to z(), and any other scheme is passed to B as an unsupported-scheme error.
                if (Objects.equals(scheme, "urn:mpeg:dash:utc:http-iso:2014") || Objects.equals(scheme, "urn:mpeg:dash:utc:http-iso:2012")) {
                    source.D(timing, new rf0());
                    return;
                }
                if (Objects.equals(scheme, "urn:mpeg:dash:utc:http-xsdate:2014") || Objects.equals(scheme, "urn:mpeg:dash:utc:http-xsdate:2012")) {
                    source.D(timing, new rx8((byte) 12));
                    return;
                }
                if (Objects.equals(scheme, "urn:mpeg:dash:utc:ntp:2014") || Objects.equals(scheme, "urn:mpeg:dash:utc:ntp:2012")) {
                    source.z();
                    return;
                } else {
                    source.B(new IOException("Unsupported UTC timing scheme"));
                    return;
                }
            }
            // A manifest with no timing element falls back to z().
            source.z();
            return;
        }
        source.C(true);
    }
}
