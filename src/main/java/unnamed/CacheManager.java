/*
 * Adapter that holds a one-byte type tag and an untyped delegate, and implements many unrelated
 * callback interfaces by casting that delegate to what each method needs: an audio renderer, a
 * player or login activity, a SharedPreferences, a stream, a byte reader or a list. Which
 * constructor ran decides what the delegate holds, so each instance may only be called through the
 * methods that match it; any other call throws ClassCastException. Renderer callbacks post
 * runnables to the renderer's event dispatcher handler. The onStart and onEnd callbacks switch on
 * the type to pick the screen to update. The cache methods store and read per-key timestamps in a
 * private preferences file.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import com.z4iptv.player.R;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import lantevik.streambox.activity.CustomerDevicesActivity;
import lantevik.streambox.activity.ExoPlayerActivity;
import lantevik.streambox.activity.FilterActivity;
import lantevik.streambox.activity.LiveTvActivity;
import lantevik.streambox.activity.ui.BlackPantherActivity;
import lantevik.streambox.activity.ui.ChristmasActivity;
import lantevik.streambox.activity.ui.HalloweenActivity;
import lantevik.streambox.interfaces.CustomerResultListener;
import lantevik.streambox.interfaces.GetCategoryListener;
import lantevik.streambox.interfaces.LoadSuccessListener;
import lantevik.streambox.interfaces.LoginListener;
import lantevik.streambox.item.ItemCat;
import lantevik.streambox.item.ItemLoginServer;
import lantevik.streambox.item.ItemLoginUser;

/**
 * The type field and the delegate must agree: onStart, onEnd(String, String) and onEnd(String,
 * ArrayList) read type, while every other method ignores it and casts delegate directly.
 */
public final class CacheManager implements QueryHandler, ActionCallback, Listener, LoadSuccessListener, CustomerResultListener, PlaybackEventListener,
        GetCategoryListener, LoginListener, Listener2, SourceCallback, PlaybackListener4, ByteEncoder {

    /**
     * Single-column projection (the file path column) returned by queryThumbnail.
     */
    public static final String[] projection = {MediaStore.Images.Media.DATA};
    /**
     * Built once per class load and placed second, after BaseComponents.DEFAULT, in the chain that
     * the single-byte constructor makes for unlisted types.
     */
    public static final CipherFactory sentinel;

    /**
     * Set once by each constructor and used as the case key in the onStart and onEnd switches, for
     * example 6, 8, 9, 14, 15 and 18.
     */
    public final byte type;
    /**
     * Not final: create clears it, and addControlCategories replaces a null with a new list.
     */
    public Object delegate;

    static {
        sentinel = new CipherFactory((byte) 28);
    }

    // --- STATIC FACTORY METHODS ---

    public static CacheManager create(Context context) {
        CacheManager cache = null;
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // The two-argument byte constructor leaves delegate null, so nothing here depends on a
            // delegate before registration.
            cache = new CacheManager((byte) 0, false);
            if (connectivityManager != null) {
                try {
                    // If registration throws a RuntimeException, the instance is still returned.
                    // Its delegate is set to null under a lock on the class object.
                    connectivityManager.registerDefaultNetworkCallback(new NetworkCallbackAdapter(cache, (byte) 3));
                } catch (RuntimeException e) {
                    synchronized (CacheManager.class) {
                        cache.delegate = null;
                    }
                }
            }
        }
        return cache;
    }

    // --- CONSTRUCTORS ---

    public CacheManager(byte type) {
        this.type = type;
        switch (type) {
            case 26:
                this.delegate = new HashMap<>();
                break;
            case 27:
                this.delegate = new ByteArrayReader();
                break;
            case 19:
                this.delegate = new TaggedHolder((byte) 26);
                break;
            case 16:
                this.delegate = null;
                break;
            default:
                Component[] components = {BaseComponents.DEFAULT, sentinel};
                ComponentChain chain = new ComponentChain(components);
                this.delegate = chain;
                break;
        }
    }

    /**
     * The boolean only picks this overload and is never read; delegate stays null.
     */
    public CacheManager(byte type, boolean dummy) {
        this.type = type;
    }

    public CacheManager(Object delegate, byte type) {
        this.type = type;
        this.delegate = delegate;
    }

    /**
     * Type 20. The mark limit of 5242880 bytes (5 MiB) lets obtain rewind to the start as long as
     * no more than that has been read since the mark.
     */
    public CacheManager(InputStream inputStream, BufferPool bufferPool) {
        this.type = (byte) 20;
        MarkableInputStream stream = new MarkableInputStream(inputStream, bufferPool);
        this.delegate = stream;
        stream.mark(5242880);
    }

    /**
     * Type 7. The preferences file "cache_manager" is opened with mode 0 through the application
     * context. The remove, isCacheFresh and markCacheTime methods cast delegate to it.
     */
    public CacheManager(android.content.Context activity) {
        this.type = (byte) 7;
        this.delegate = activity.getApplicationContext().getSharedPreferences("cache_manager", 0);
    }

    /**
     * Type 5; the flag starts at initialValue.
     */
    public CacheManager(boolean initialValue) {
        this.type = (byte) 5;
        this.delegate = new AtomicBoolean(initialValue);
    }

    private final void noop() {
    }

    @Override
    public final Cursor queryThumbnail(Uri uri) {
        String[] selectionArgs = {uri.getLastPathSegment()};
        return ((ContentResolver) this.delegate).query(
                MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                projection,
                "kind = 1 AND image_id = ?",
                selectionArgs,
                null
        );
    }

    @Override
    public final int getMode() {
        // Always reports mode 2, whatever the type or delegate.
        return 2;
    }

    @Override
    public final void flushPending() {
        WakeupCallback wakeupCallback = ((AudioRenderer) this.delegate).wakeupCallback;
        if (wakeupCallback != null) {
            wakeupCallback.wake();
        }
    }

    // --- LISTENER INTERFACE IMPLEMENTATIONS ---

    @Override
    public final void onCacheKey(CacheKeyFactory cacheKeyFactory) {
        RequestWrapper requestWrapper = ((AudioRenderer) this.delegate).eventDispatcher;
        Handler handler = requestWrapper.handler;
        if (handler != null) {
            handler.post(new EventRunnable(requestWrapper, cacheKeyFactory, (byte) 2));
        }
    }

    @Override
    public final void onCacheHit() {
        ((AudioRenderer) this.delegate).cacheHit = true;
    }

    @Override
    public final void onVariantReady(CacheKeyFactory cacheKeyFactory) {
        RequestWrapper requestWrapper = ((AudioRenderer) this.delegate).eventDispatcher;
        Handler handler = requestWrapper.handler;
        if (handler != null) {
            handler.post(new EventRunnable(requestWrapper, cacheKeyFactory, (byte) 3));
        }
    }

    @Override
    public final void onBufferChanged(int percent) {
        AudioRenderer host = (AudioRenderer) this.delegate;
        if (Build.VERSION.SDK_INT >= 35) {
            SessionHelper sessionHelper = host.sessionHelper;
            if (sessionHelper != null) {
                sessionHelper.setSessionId(percent);
            }
        }
        RequestWrapper requestWrapper = host.eventDispatcher;
        Handler handler = requestWrapper.handler;
        if (handler != null) {
            handler.post(new IntRunnable(requestWrapper, percent, (byte) 1));
        }
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        RequestWrapper requestWrapper = ((AudioRenderer) this.delegate).eventDispatcher;
        Handler handler = requestWrapper.handler;
        if (handler != null) {
            handler.post(new FlagRunnable((byte) 0, requestWrapper, isLoading));
        }
    }

    @Override
    public final void onCompleted() {
        WakeupCallback wakeupCallback = ((AudioRenderer) this.delegate).wakeupCallback;
        if (wakeupCallback != null) {
            wakeupCallback.owner.wakePending = true;
        }
    }

    @Override
    public final void onRendererChanged() {
        ((AudioRenderer) this.delegate).onRendererCapabilitiesChanged();
    }

    @Override
    public final void onStarted(CastSession castSession) {
        CastPlayer castPlayer = (CastPlayer) castSession;
    }

    @Override
    public final void onStopped(CastSession castSession) {
        CastPlayer castPlayer = (CastPlayer) castSession;
    }

    @Override
    public final void onStateChanged(CastSession castSession, int state) {
        CastPlayer castPlayer = (CastPlayer) castSession;
        ExoPlayerActivity exoPlayerActivity = (ExoPlayerActivity) this.delegate;
        if (exoPlayerActivity.isFinishing()) {
            return;
        }
        exoPlayerActivity.castSession = null;
    }

    @Override
    public final void onProgress(CastSession castSession, int progress) {
        CastPlayer castPlayer = (CastPlayer) castSession;
    }

    @Override
    public final void onProgressUpdate(int status, long currentPosition, long contentPosition) {
        RequestWrapper requestWrapper = ((AudioRenderer) this.delegate).eventDispatcher;
        Handler handler = requestWrapper.handler;
        if (handler != null) {
            handler.post(new EventRunnable(requestWrapper, status, currentPosition, contentPosition));
        }
    }

    @Override
    public final void onSeek(CastSession castSession, int seekPos) {
        CastPlayer castPlayer = (CastPlayer) castSession;
    }

    @Override
    public final void onBufferChanged(CastSession castSession, int bufferType) {
        CastPlayer castPlayer = (CastPlayer) castSession;
    }

    @Override
    public final void onPlayingChanged(CastSession castSession, boolean isPlaying) {
        CastPlayer castPlayer = (CastPlayer) castSession;
        ExoPlayerActivity activity = (ExoPlayerActivity) this.delegate;
        if (activity.isFinishing()) {
            return;
        }
        activity.castSession = castPlayer;
        if (!isPlaying) {
            return;
        }
        Dialog2 dialog2 = activity.exoPlayer;
        if (dialog2 == null) {
            activity.castCurrentMedia();
            return;
        }
        if (dialog2.getPlayWhenReady()) {
            activity.exoPlayer.setPlayWhenReady(false);
        }
        activity.castCurrentMedia();
    }

    @Override
    public final void onInfo(CastSession castSession, String info) {
        CastPlayer castPlayer = (CastPlayer) castSession;
        ExoPlayerActivity activity = (ExoPlayerActivity) this.delegate;
        if (activity.isFinishing()) {
            return;
        }
        activity.castSession = castPlayer;
        Dialog2 dialog2 = activity.exoPlayer;
        if (dialog2 == null) {
            activity.castCurrentMedia();
            return;
        }
        if (dialog2.getPlayWhenReady()) {
            activity.exoPlayer.setPlayWhenReady(false);
        }
        activity.castCurrentMedia();
    }

    @Override
    public final void onErrorMessage(CastSession castSession, String errorMessage) {
        CastPlayer castPlayer = (CastPlayer) castSession;
    }

    @Override
    public final boolean onMenuOpened(MenuBuilder menuBuilder) {
        Window.Callback callback = ((MenuHost) this.delegate).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menuBuilder);
        }
        return true;
    }

    @Override
    public final void onMenuClosed(MenuBuilder menuBuilder, boolean isPopup) {
        ((MenuHost) this.delegate).closePanel(menuBuilder);
    }

    /**
     * Treats delegate as the category list and returns RouteSelector.EMPTY while no category was
     * added. Otherwise the same list object goes both into the bundle under "controlCategories"
     * and into the selector, so later adds are visible through both.
     */
    public final RouteSelector getControlCategories() {
        if (((ArrayList<?>) this.delegate) == null) {
            return RouteSelector.EMPTY;
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("controlCategories", (ArrayList<String>) this.delegate);
        return new RouteSelector(bundle, (ArrayList<String>) this.delegate);
    }

    /**
     * Appends each category once, in input order, creating the list on first use. For
     * ["a","b","a"] the delegate ends as ["a","b"]. A null entry reports an argument error and
     * stops, keeping the entries added before it. An empty input leaves a null delegate null.
     */
    public final void addControlCategories(ArrayList list) {
        if (!list.isEmpty()) {
            int size = list.size();
            int i = 0;
            while (i < size) {
                Object item = list.get(i);
                i++;
                String category = (String) item;
                if (category == null) {
                    Errors.argumentError("category must not be null");
                    return;
                }
                ArrayList<String> categories = (ArrayList<String>) this.delegate;
                if (categories == null) {
                    categories = new ArrayList<>();
                    this.delegate = categories;
                }
                if (!categories.contains(category)) {
                    ((ArrayList<String>) this.delegate).add(category);
                }
            }
        }
    }

    // --- CACHE UTILITY METHODS ---

    /** Forgets when key was cached, so it reads as stale. */
    public final void remove(String key) {
        ((SharedPreferences) this.delegate).edit().remove("cache_ts_" + key).apply();
    }

    /**
     * A null key throws from the string switch. Timestamps are in wall-clock milliseconds, so a
     * stored time later than now gives a negative age and counts as fresh.
     */
    public final boolean isCacheFresh(String key) {
        long expiryMs;
        switch (key) {
            case "live_categories":
            case "live_channels":
                // Live data lasts 7200000 ms (2 hours), movies and series 86400000 ms (24 hours),
                // about and user info 300000 ms (5 minutes), and any other key 1800000 ms (30
                // minutes).
                expiryMs = 7200000L;
                break;
            case "movie_categories":
            case "movies":
            case "series":
            case "series_categories":
                expiryMs = 86400000L;
                break;
            case "about_data":
            case "user_info":
                expiryMs = 300000L;
                break;
            default:
                expiryMs = 1800000L;
                break;
        }
        SharedPreferences prefs = (SharedPreferences) this.delegate;
        long lastCached = prefs.getLong("cache_ts_" + key, 0L);
        // A missing timestamp reads as 0 and is always stale. For example, "movies" stored 23
        // hours ago has age 82800000, below 86400000, so it is fresh; "user_info" stored 6 minutes
        // ago has age 360000, above 300000, so it is stale.
        return lastCached != 0L && (System.currentTimeMillis() - lastCached) < expiryMs;
    }

    public final void markCacheTime(String key) {
        SharedPreferences prefs = (SharedPreferences) this.delegate;
        // apply writes asynchronously, but a following isCacheFresh on the same preferences object
        // already sees the new time.
        prefs.edit().putLong("cache_ts_" + key, System.currentTimeMillis()).apply();
    }

    @Override
    public final void onStart() {
        switch (type) {
            case 6:
                BlackPantherActivity blackPantherActivity = (BlackPantherActivity) this.delegate;
                int mainHomeSelectedPosition = BlackPantherActivity.mainHomeSelectedPosition;
                blackPantherActivity.showProgressDialog();
                blackPantherActivity.findViewById(R.id.vw_live_tv).setVisibility(View.VISIBLE);
                blackPantherActivity.findViewById(R.id.vw_live_epg).setVisibility(View.VISIBLE);
                blackPantherActivity.findViewById(R.id.vw_catch_up).setVisibility(View.VISIBLE);
                blackPantherActivity.findViewById(R.id.vw_multiple_screen).setVisibility(View.VISIBLE);
                blackPantherActivity.progressBar.setVisibility(View.VISIBLE);
                // The counter and bar are zeroed before the TaskRunnable is posted 20 ms later, so
                // progress restarts from 0 on every load.
                blackPantherActivity.progressCount = 0;
                blackPantherActivity.progressBar.setProgress(0);
                blackPantherActivity.handler.postDelayed(new TaskRunnable(this, (byte) 4), 20L);
                break;

            case 8:
                ChristmasActivity christmasActivity = (ChristmasActivity) this.delegate;
                int gameRound = ChristmasActivity.loadState;
                christmasActivity.showProgressDialog();
                christmasActivity.findViewById(R.id.vw_movie).setVisibility(View.VISIBLE);
                christmasActivity.movieProgressBar.setVisibility(View.VISIBLE);
                // Same reset for the movie counter and bar before the tag-10 task is posted after
                // 20 ms.
                christmasActivity.movieCounter = 0;
                christmasActivity.movieProgressBar.setProgress(0);
                christmasActivity.movieHandler.postDelayed(new TaskRunnable(this, (byte) 10), 20L);
                break;

            case 9:
                ((CustomerDevicesActivity) this.delegate).progressBar.setVisibility(View.VISIBLE);
                break;

            case 14:
                ((FilterActivity) this.delegate).progressDialog.show();
                break;

            case 15:
                LiveFragment liveFragment = (LiveFragment) this.delegate;
                liveFragment.progressDialog.show();
                // Shows both the dialog and the fragment's download progress; onEnd dismisses the
                // dialog and hides the progress again.
                liveFragment.showDownloadProgress(true);
                break;

            case 18:
                break;

            default:
                ((LiveTvActivity) this.delegate).progressDialog.show();
                break;
        }
    }

    @Override
    public final void onEnd(String success, String message, String response) {
        CustomerDevicesActivity devicesActivity = (CustomerDevicesActivity) this.delegate;
        if (devicesActivity.isFinishing()) {
            return;
        }
        devicesActivity.progressBar.setVisibility(View.GONE);
        if ("1".equals(success)) {
            Toasty.makeText(devicesActivity, devicesActivity.getString(R.string.customer_device_removed), 1);
            devicesActivity.loadDevices();
            return;
        }
        String errorMsg = (message == null || message.isEmpty())
                ? devicesActivity.getString(R.string.customer_save_failed)
                : message;
        Toasty.makeText(devicesActivity, errorMsg, 0);
    }

    @Override
    public final void onEnd(String success, ItemLoginUser loginUser, ItemLoginServer loginServer, String res) {
        HalloweenActivity halloweenActivity = (HalloweenActivity) this.delegate;
        if (halloweenActivity.isFinishing()) {
            return;
        }
        if ("1".equals(success)) {
            halloweenActivity.session.saveLogin(loginUser, loginServer);
            SharedPreferences.Editor editor = (SharedPreferences.Editor) halloweenActivity.session.editor;
            editor.putBoolean("islogged", true);
            editor.apply();
        }
    }

    @Override
    public final void onEnd(String success, String getResponse) {
        switch (type) {
            case 6:
                BlackPantherActivity blackPantherActivity = (BlackPantherActivity) this.delegate;
                if (blackPantherActivity.isFinishing()) {
                    return;
                }
                int mainHomeSelectedPosition = BlackPantherActivity.mainHomeSelectedPosition;
                blackPantherActivity.hideProgressDialog();
                if ("1".equals(success)) {
                    blackPantherActivity.progressBar.setProgress(blackPantherActivity.progressCount);
                    // The bar is first set to the counter value, then a ProgressRunnable is posted
                    // 10 ms later.
                    blackPantherActivity.handler.postDelayed(new ProgressRunnable(blackPantherActivity, (byte) 0), 10L);
                    blackPantherActivity.session.saveCurrentDate("date_tv");
                    blackPantherActivity.updateDateLabel(StringUtils.getDate(blackPantherActivity.session, "date_tv"), "date_tv", false);
                    Toast.makeText(blackPantherActivity, blackPantherActivity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                } else {
                    blackPantherActivity.session.clearString("date_tv");
                    blackPantherActivity.updateDateLabel(StringUtils.getDate(blackPantherActivity.session, "date_tv"), "date_tv", true);
                    blackPantherActivity.progressBar.setVisibility(View.GONE);
                    if ("3".equals(success)) {
                        Toasty.makeText(blackPantherActivity, true, getResponse, 0);
                    } else {
                        Toast.makeText(blackPantherActivity, blackPantherActivity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case 8:
                ChristmasActivity christmasActivity = (ChristmasActivity) this.delegate;
                if (christmasActivity.isFinishing()) {
                    return;
                }
                int gameRound = ChristmasActivity.loadState;
                christmasActivity.hideProgressDialog();
                if ("1".equals(success)) {
                    // Movies start a RefreshTask after 10 ms instead of a ProgressRunnable; the
                    // date key is "date_movies".
                    christmasActivity.movieHandler.postDelayed(new RefreshTask(christmasActivity, (byte) 3), 10L);
                    christmasActivity.session.saveCurrentDate("date_movies");
                    christmasActivity.updateDateLabel(StringUtils.getDate(christmasActivity.session, "date_movies"), "date_movies", false);
                    Toast.makeText(christmasActivity, christmasActivity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                } else {
                    christmasActivity.session.clearString("date_movies");
                    christmasActivity.updateDateLabel(StringUtils.getDate(christmasActivity.session, "date_movies"), "date_movies", true);
                    christmasActivity.movieProgressBar.setVisibility(View.GONE);
                    if ("3".equals(success)) {
                        Toasty.makeText(christmasActivity, true, getResponse, 0);
                    } else {
                        Toast.makeText(christmasActivity, christmasActivity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            default:
                LiveFragment liveFragment = (LiveFragment) this.delegate;
                // When c() returns null the callback stops before touching any view, and the
                // progress dialog stays shown.
                if (liveFragment.c() == null) {
                    return;
                }
                liveFragment.progressDialog.dismiss();
                // Unlike the activity cases, the fragment has no "3" branch: every non-"1" result
                // shows the not-connected message.
                if ("1".equals(success)) {
                    liveFragment.showDownloadProgress(false);
                    liveFragment.preferenceManager.saveCurrentDate("date_tv");
                    liveFragment.loadData();
                    Toast.makeText(liveFragment.G(), liveFragment.k(R.string.added_success), Toast.LENGTH_SHORT).show();
                } else {
                    liveFragment.downloadProgressBar.setVisibility(View.GONE);
                    Toasty.makeText(liveFragment.G(), liveFragment.k(R.string.err_server_not_connected), 0);
                }
                break;
        }
    }

    @Override
    public final void onEnd(String status, ArrayList<ItemCat> categories) {
        switch (type) {
            case 14:
                FilterActivity filterActivity = (FilterActivity) this.delegate;
                if (filterActivity.isFinishing()) {
                    return;
                }
                filterActivity.progressDialog.dismiss();
                if ("1".equals(status)) {
                    if (categories.isEmpty()) {
                        filterActivity.updateEmptyState();
                        return;
                    }
                    // Three fixed entries with ids "01", "02" and "03" always go before the server
                    // categories. Index 3 therefore points at the first server category, matching
                    // categoryId and categoryName taken from get(0). For example, with server
                    // categories [Sports, News], the list is [fav, recent, recently added, Sports,
                    // News] and Sports is selected.
                    filterActivity.categories.add(new ItemCat("01", filterActivity.getString(R.string.favourite), ""));
                    filterActivity.categories.add(new ItemCat("02", filterActivity.getString(R.string.recently), ""));
                    filterActivity.categories.add(new ItemCat("03", filterActivity.getString(R.string.recently_add), ""));
                    filterActivity.categories.addAll(categories);
                    filterActivity.categoryId = categories.get(0).getId();
                    filterActivity.categoryName = categories.get(0).getName();
                    filterActivity.catAdapter = new CategoryAdapter(filterActivity, filterActivity.categories, new FilterChannelClickHandler(filterActivity, (byte) 0));
                    filterActivity.catRecyclerView.setAdapter(filterActivity.catAdapter);
                    filterActivity.catAdapter.setSelected(3);
                    filterActivity.selectedIndex = 3;
                    filterActivity.catNameView.setText(filterActivity.categoryName);
                    filterActivity.loadCategories();
                    // The search box may be missing from the layout. The hint is then skipped, but
                    // setupSearch is still called with the null view.
                    EditText edtSearch = (EditText) filterActivity.findViewById(R.id.edt_search);
                    if (edtSearch != null) {
                        edtSearch.setHint(R.string.search_categories);
                    }
                    ExitHelper.setupSearch(edtSearch, filterActivity.catRecyclerView, filterActivity.catAdapter, filterActivity, null);
                    break;
                } else {
                    filterActivity.updateEmptyState();
                    break;
                }

            default:
                LiveTvActivity liveTvActivity = (LiveTvActivity) this.delegate;
                if (liveTvActivity.isFinishing()) {
                    return;
                }
                liveTvActivity.progressDialog.dismiss();
                // A non-empty success loads the categories directly. An empty success on any page
                // type other than "playlist" starts a thread named "z4-synth-rows" with the
                // application context. Any failure shows the empty state.
                if ("1".equals(status) && !categories.isEmpty()) {
                    liveTvActivity.loadCategories(categories, false, false, false);
                    break;
                } else if ("1".equals(status) && !liveTvActivity.pageType.equals("playlist")) {
                    Context appContext = liveTvActivity.getApplicationContext();
                    new Thread(new TaskRunnable2(liveTvActivity, appContext, (byte) 22), "z4-synth-rows").start();
                    break;
                } else {
                    liveTvActivity.updateEmptyState();
                    break;
                }
        }
    }

    public final void init() {
    }

    public final void execute() {
        ((PostAction) this.delegate).run();
    }

    @Override
    public final Object obtain() {
        MarkableInputStream stream = (MarkableInputStream) this.delegate;
        stream.reset();
        return stream;
    }

    @Override
    public final void release() {
        ((MarkableInputStream) this.delegate).release();
    }

    /**
     * The first argument is ignored; only u is passed to the ValueMapper delegate.
     */
    public final Object apply(Object t, Object u) {
        return ((ValueMapper) this.delegate).apply(u);
    }

    @Override
    public final void onAudioSinkError(Exception exception) {
        PlayerUtils.logErrorWithThrowable("MediaCodecAudioRenderer", "Audio sink error", exception);
        RequestWrapper requestWrapper = ((AudioRenderer) this.delegate).eventDispatcher;
        Handler handler = requestWrapper.handler;
        if (handler != null) {
            handler.post(new EventRunnable(requestWrapper, exception, (byte) 5));
        }
    }

    /**
     * The argument is ignored. Each call wraps the TaggedHolder created by the type-19
     * constructor.
     */
    public final ModelLoader createModelLoader(VariantHolder variantHolder) {
        return new ThumbnailModelLoader((TaggedHolder) this.delegate);
    }

    // Parses MP4-embedded WebVTT boxes into cues and hands them to the output.
    @Override
    public final void update(byte[] data, int offset, int length, ParseOptions options, Consumer2 output) {
        ByteArrayReader reader = (ByteArrayReader) this.delegate;
        int limit = length + offset;
        reader.reset(limit, data);
        reader.setPosition(offset);

        ArrayList<SubtitleCue> subtitles = new ArrayList<>();

        while (reader.bytesLeft() > 0) {
            // Fails when fewer than 8 bytes remain for a header. A top-level box with size 40 has
            // a 32-byte payload.
            Checks.check("Incomplete Mp4Webvtt Top Level box header found.", reader.bytesLeft() >= 8);
            int atomSize = reader.readInt();
            int atomType = reader.readInt();
            int payloadSize = atomSize - 8;

            // "vttc" box
            if (atomType != 1987343459) {
                reader.skipBytes(payloadSize);
                continue;
            }

            CharSequence cueText = null;
            CueBuilder cueBuilder = null;

            // Each child's bytes are decoded as UTF-8 before its type is checked. For a 32-byte
            // payload whose first child has size 20, 12 bytes become text and 12 payload bytes
            // remain for the next child. Later settings or text children replace earlier ones in
            // the same box.
            while (payloadSize > 0) {
                Checks.check("Incomplete vtt cue box header found.", payloadSize >= 8);
                int subAtomSize = reader.readInt();
                int subAtomType = reader.readInt();
                payloadSize -= 8;
                int stringLength = subAtomSize - 8;

                String text = new String(reader.data, reader.position, stringLength, StandardCharsets.UTF_8);
                reader.skipBytes(stringLength);
                payloadSize -= stringLength;

                // "sttg" (settings) and "payl" (payload) boxes
                if (subAtomType == 1937011815) {
                    CueInfo cueInfo = new CueInfo();
                    CueParser.parseSettings(text, cueInfo);
                    cueBuilder = cueInfo.toBuilder();
                } else if (subAtomType == 1885436268) {
                    cueText = CueParser.parseText(null, text.trim(), Collections.emptyList());
                }
            }

            // A box with no text child still yields a cue with empty text, and a box with no
            // settings child gets a default CueInfo.
            if (cueText == null) {
                cueText = "";
            }

            if (cueBuilder != null) {
                cueBuilder.text = cueText;
                cueBuilder.image = null;
                subtitles.add(cueBuilder.build());
            } else {
                CueInfo cueInfo = new CueInfo();
                cueInfo.text = cueText;
                subtitles.add(cueInfo.toBuilder().build());
            }
        }

        // All cues are delivered together in one TimeRange whose start and end get the same
        // constant, rather than times read from the data.
        output.accept(new TimeRange(-9223372036854775807L, -9223372036854775807L, subtitles));
    }

    @Override
    public final void onPositionChanged(long positionUs) {
        RequestWrapper requestWrapper = ((AudioRenderer) this.delegate).eventDispatcher;
        Handler handler = requestWrapper.handler;
        if (handler != null) {
            handler.post(new PositionRunnable(requestWrapper, positionUs));
        }
    }

    @Override
    public final void onReady() {
        ((AudioRenderer) this.delegate).ready = true;
    }
}
