/*
 * Adapts one object to many unrelated callback interfaces: the byte `kind` picks which role an
 * instance plays, and the untyped `payload` holds the object that role works on. Constructors
 * build a payload for a kind, or accept one from the caller, and each interface method casts
 * `payload` to the type that role needs before forwarding or acting on it. Only onStart and the
 * onEnd overloads that take result strings branch on `kind`; the other methods assume one payload
 * type, so pairing a kind with the wrong payload throws ClassCastException. Token fetching,
 * candidate ranking, byte chunking and a multimap builder each keep their state entirely inside
 * `payload`.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.nemosofts.material.Toasty;

import com.google.android.gms.cast.MediaInfo;
import com.z4iptv.player.R;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import lantevik.streambox.activity.CustomerDashboardActivity;
import lantevik.streambox.activity.ui.ChristmasActivity;
import lantevik.streambox.activity.ui.MovieUiActivity;
import lantevik.streambox.activity.ui.OneUIActivity;
import lantevik.streambox.activity.ui.RamadanActivity;
import lantevik.streambox.interfaces.CustomerResultListener;
import lantevik.streambox.interfaces.LoadSuccessListener;
import lantevik.streambox.interfaces.LoginListener;
import lantevik.streambox.item.ItemLoginServer;
import lantevik.streambox.item.ItemLoginUser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each interface is served by its own payload type, so one instance can only usefully answer the
 * methods whose casts match the payload it was built with.
 */
public final class TypedHolder implements WindowInsetsListener, Listener2, AssetFetcherSource, LoginListener, CustomerResultListener, SpinnerHost, SnapshotFactory, LoadSuccessListener, SubscriberHandle, ChildBoundsCallback, LoadingHost {
    public static TypedHolder instance;
    /**
     * Declared volatile so a reference written on one thread is seen by readers on other threads
     * without locking.
     */
    public static volatile TypedHolder lastInstance;
    /**
     * Fallback message-info source for the kind 1 constructor when the reflective lookup of the
     * descriptor-based factory fails.
     */
    public static final InfoFactory defaultFactory = new InfoFactory((byte) 1);
    public static final Object lock = new Object();
    /**
     * Fixed at construction; selects branches in onStart and onEnd and, in the byte constructor,
     * which payload to build.
     */
    public final byte kind;
    /**
     * Its runtime type depends on kind; takeStream clears it and putValue may replace it, so it is
     * not final.
     */
    public Object payload;

    private void emptyHook() {
    }

    private void emptyCallback() {
    }

    /**
     * The key argument is ignored; the loader reads from the AssetManager held in payload and
     * receives this holder, which as an AssetFetcherSource can supply createFileLoader.
     */
    @Override
    public final ModelLoader createLoader(VariantHolder multiClassKey) {
        return new AssetLoader((AssetManager) payload, this, (byte) 0);
    }

    /**
     * Positions the action-mode view below the system bars and keeps a status-guard view sized to
     * the top inset, then dispatches insets whose top is zeroed when the guard covers it.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Kept unchanged so the return step can tell whether the top inset was consumed and new
        // insets must be built.
        int originalTop = windowInsets.getSystemWindowInsetTop();
        AppDelegate delegate = (AppDelegate) this.payload;
        Context context = delegate.context;
        int sysWindowInsetTop = windowInsets.getSystemWindowInsetTop();
        View modeView = delegate.actionModeView;
        // Same value as View.GONE; applied to the guard at the end when it should not show.
        int hidden = 8;
        boolean showStatusGuard;
        // Only margin layout params can carry the offsets; without them the guard is simply hidden
        // below.
        if (modeView != null && modeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp1 = (ViewGroup.MarginLayoutParams) delegate.actionModeView.getLayoutParams();
            boolean shown = delegate.actionModeView.isShown();
            boolean needsLayout = true;
            if (shown) {
                // Both rects are allocated once and reused on later inset passes instead of per
                // call.
                if (delegate.tempRect1 == null) {
                    delegate.tempRect1 = new Rect();
                    delegate.tempRect2 = new Rect();
                }
                Rect currentInsets = delegate.tempRect1;
                Rect tempRect = delegate.tempRect2;
                // Starts as the raw system insets; the compute step below rewrites it in place to
                // the insets that apply inside subDecor.
                currentInsets.set(windowInsets.getSystemWindowInsetLeft(), windowInsets.getSystemWindowInsetTop(),
                        windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom());
                ViewGroup subDecor = delegate.subDecor;
                // API 29 and later expose the computation publicly, so no reflection is needed
                // there.
                if (Build.VERSION.SDK_INT >= 29) {
                    boolean initialized = FitWindowsHelper.initialized;
                    FitWindowsApi29.computeSystemWindowInsets(subDecor, currentInsets, tempRect);
                } else {
                    // Older platforms only expose computeFitSystemWindows through reflection
                    if (!FitWindowsHelper.initialized) {
                        // Marked before the lookup so a missing method is looked up only once;
                        // afterwards the method stays null and the step is skipped.
                        FitWindowsHelper.initialized = true;
                        try {
                            FitWindowsHelper.computeFitSystemWindowsMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                            if (!FitWindowsHelper.computeFitSystemWindowsMethod.isAccessible()) {
                                FitWindowsHelper.computeFitSystemWindowsMethod.setAccessible(true);
                            }
                        } catch (NoSuchMethodException e) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                        }
                    }
                    // When the method could not be found, currentInsets stays as the raw system
                    // insets.
                    Method computeMethod = FitWindowsHelper.computeFitSystemWindowsMethod;
                    if (computeMethod != null) {
                        try {
                            computeMethod.invoke(subDecor, currentInsets, tempRect);
                        } catch (Exception e) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                        }
                    }
                }
                // These three values become the action-mode view's margins, pushing it clear of
                // the status bar and side insets.
                int top = currentInsets.top;
                int left = currentInsets.left;
                int right = currentInsets.right;
                ViewGroup decorView = delegate.subDecor;
                WindowInsetsCompat rootInsets = androidx.core.view.ViewCompat.getRootWindowInsets(decorView);
                int sysWindowInsetLeft;
                int sysWindowInsetRight;
                // Root insets are absent before the view is attached, so the guard then gets no
                // side margins.
                if (rootInsets == null) {
                    sysWindowInsetRight = 0;
                    sysWindowInsetLeft = 0;
                } else {
                    sysWindowInsetLeft = rootInsets.getSystemWindowInsetLeft();
                    sysWindowInsetRight = rootInsets.getSystemWindowInsetRight();
                }
                boolean marginsChanged;
                // Tracking whether anything changed lets the code skip setLayoutParams, and the
                // relayout it triggers, on repeated identical passes.
                if (mlp1.topMargin == top && mlp1.leftMargin == left && mlp1.rightMargin == right) {
                    marginsChanged = false;
                } else {
                    mlp1.topMargin = top;
                    mlp1.leftMargin = left;
                    mlp1.rightMargin = right;
                    marginsChanged = true;
                }
                // A guard is only created once a positive top inset exists; it spans the full
                // width (-1), is as tall as the top margin, and starts GONE until the visibility
                // step at the end.
                if (top > 0 && delegate.statusGuard == null) {
                    delegate.statusGuard = new View(context);
                    delegate.statusGuard.setVisibility(View.GONE);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, mlp1.topMargin, 51);
                    params.leftMargin = sysWindowInsetLeft;
                    params.rightMargin = sysWindowInsetRight;
                    delegate.subDecor.addView(delegate.statusGuard, -1, params);
                } else {
                    // An existing guard is only resized when its height or side margins no longer
                    // match the current insets.
                    View statusGuard = delegate.statusGuard;
                    if (statusGuard != null) {
                        ViewGroup.MarginLayoutParams mlp2 = (ViewGroup.MarginLayoutParams) statusGuard.getLayoutParams();
                        int height = mlp2.height;
                        int topMargin = mlp1.topMargin;
                        if (height != topMargin || mlp2.leftMargin != sysWindowInsetLeft || mlp2.rightMargin != sysWindowInsetRight) {
                            mlp2.height = topMargin;
                            mlp2.leftMargin = sysWindowInsetLeft;
                            mlp2.rightMargin = sysWindowInsetRight;
                            delegate.statusGuard.setLayoutParams(mlp2);
                        }
                    }
                }
                View statusGuard = delegate.statusGuard;
                boolean hasStatusGuard = statusGuard != null;
                // 0 is View.VISIBLE, so the colour is refreshed only while the guard is not yet
                // visible.
                if (hasStatusGuard && statusGuard.getVisibility() != 0) {
                    View guard = delegate.statusGuard;
                    // Light status bars get the light guard colour
                    guard.setBackgroundColor((guard.getWindowSystemUiVisibility() & 0x2000) != 0
                            ? context.getColor(R.color.abc_decor_view_status_guard_light)
                            : context.getColor(R.color.abc_decor_view_status_guard));
                }
                // Without overlay action mode the guard draws over the top inset, so children
                // dispatched below see a top inset of 0.
                if (!delegate.overlayActionMode && hasStatusGuard) {
                    sysWindowInsetTop = 0;
                }
                showStatusGuard = hasStatusGuard;
                needsLayout = marginsChanged;
            } else if (mlp1.topMargin != 0) {
                mlp1.topMargin = 0;
                showStatusGuard = false;
            } else {
                showStatusGuard = false;
                needsLayout = false;
            }
            if (needsLayout) {
                delegate.actionModeView.setLayoutParams(mlp1);
            }
        } else {
            showStatusGuard = false;
        }
        // Runs on every path, so the guard is hidden whenever there is no shown action-mode view
        // with margin params.
        View mask = delegate.statusGuard;
        if (mask != null) {
            mask.setVisibility(showStatusGuard ? 0 : hidden);
        }
        // Example: a top inset of 63 consumed to 0 yields new insets with top 0 and the original
        // left, right and bottom; when top is unchanged the incoming object is passed through.
        return ViewTagStore.applyInsets(view, originalTop != sysWindowInsetTop
                ? windowInsets.replaceSystemWindowInsets(windowInsets.getSystemWindowInsetLeft(), sysWindowInsetTop,
                        windowInsets.getSystemWindowInsetRight(), windowInsets.getSystemWindowInsetBottom())
                : windowInsets);
    }

    /**
     * Checks run in order media, startTime, playbackDuration, preloadTime, and the first failure
     * calls throwIllegalArgument with its message; on success the payload item itself is returned.
     * A NaN startTime passes as unset, but a NaN playbackDuration or preloadTime is rejected; an
     * infinite duration passes.
     */
    public final QueueItem validatedMedia() {
        QueueItem item = (QueueItem) this.payload;
        if (item.media != null) {
            if (!Double.isNaN(item.startTime) && item.startTime < 0.0) {
                TaggedDispatcher.throwIllegalArgument("startTime cannot be negative or NaN.");
                return null;
            }
            if (!Double.isNaN(item.playbackDuration)) {
                if (!Double.isNaN(item.preloadTime) && !(item.preloadTime < 0.0)) {
                    return item;
                }
                TaggedDispatcher.throwIllegalArgument("preloadTime cannot be negative or Nan.");
                return null;
            }
            TaggedDispatcher.throwIllegalArgument("playbackDuration cannot be NaN.");
            return null;
        }
        TaggedDispatcher.throwIllegalArgument("media cannot be null.");
        return null;
    }

    /**
     * Result "1" means success; on failure, "3" shows the server-supplied msg through Toasty and
     * any other code shows the generic not-connected message. Kind 15 serves a movies fragment, 26
     * the OneUI activity, and every other kind the Ramadan activity.
     */
    @Override
    public final void onEnd(String result, String msg) {
        switch (this.kind) {
            case 15: {
                MoviesFragment moviesFragment = (MoviesFragment) this.payload;
                // A detached fragment has no activity, so the whole result is dropped rather than
                // touching views.
                if (moviesFragment.getActivity() != null) {
                    moviesFragment.progressDialog.dismiss();
                    if ("1".equals(result)) {
                        moviesFragment.setLoading(false);
                        // The movies date stamp is saved before the refresh task starts.
                        moviesFragment.settings.session.saveCurrentDate("date_movies");
                        new MovieRefreshTask(moviesFragment).execute();
                        Toast.makeText(moviesFragment.requireContext(), moviesFragment.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                    } else {
                        moviesFragment.setLoading(false);
                        Toasty.makeText(moviesFragment.requireContext(), moviesFragment.getString(R.string.err_server_not_connected), 0);
                    }
                }
                return;
            }
            case 26: {
                OneUIActivity oUIA = (OneUIActivity) this.payload;
                if (!oUIA.isFinishing()) {
                    int count = OneUIActivity.DEFAULT_INDEX;
                    oUIA.dismissProgress();
                    if ("1".equals(result)) {
                        // Posted with a 10 ms delay on the activity's series handler, so the
                        // refresh runs after this callback returns.
                        oUIA.seriesHandler.postDelayed(new OneUiTask(oUIA, (byte) 5), 10L);
                        oUIA.settingsSession.saveCurrentDate("date_series");
                        oUIA.updateDateLabel(StringUtils.hasDate(oUIA.settingsSession, "date_series"), "date_series", Boolean.FALSE);
                        Toast.makeText(oUIA, oUIA.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                    } else {
                        // Cleared before hasDate is read, so the label reflects the missing date
                        // and is marked as an error.
                        oUIA.settingsSession.clearString("date_series");
                        Boolean hasDate = StringUtils.hasDate(oUIA.settingsSession, "date_series");
                        Boolean error = Boolean.TRUE;
                        oUIA.updateDateLabel(hasDate, "date_series", error);
                        oUIA.seriesProgress.setVisibility(View.GONE);
                        if ("3".equals(result)) {
                            Toasty.makeText(oUIA, error, msg, Toast.LENGTH_SHORT);
                        } else {
                            Toast.makeText(oUIA, oUIA.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return;
            }
            default: {
                RamadanActivity ramadanActivity = (RamadanActivity) this.payload;
                if (!ramadanActivity.isFinishing()) {
                    int count = RamadanActivity.sessionCount;
                    ramadanActivity.dismissProgress();
                    if ("1".equals(result)) {
                        // Same flow as the OneUI branch: delayed refresh, date stamp saved, label
                        // updated without error, then a success toast.
                        ramadanActivity.seriesHandler.postDelayed(new RamadanTask(ramadanActivity, (byte) 5), 10L);
                        ramadanActivity.settings.saveCurrentDate("date_series");
                        ramadanActivity.updateDateLabel(StringUtils.hasDate(ramadanActivity.settings, "date_series"), "date_series", Boolean.FALSE);
                        Toast.makeText(ramadanActivity, ramadanActivity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                    } else {
                        // Cleared first so hasDate reports the date as absent when the label is
                        // updated with the error flag.
                        ramadanActivity.settings.clearString("date_series");
                        Boolean hasDate = StringUtils.hasDate(ramadanActivity.settings, "date_series");
                        Boolean error = Boolean.TRUE;
                        ramadanActivity.updateDateLabel(hasDate, "date_series", error);
                        ramadanActivity.seriesProgress.setVisibility(View.GONE);
                        if ("3".equals(result)) {
                            Toasty.makeText(ramadanActivity, error, msg, Toast.LENGTH_SHORT);
                        } else {
                            Toast.makeText(ramadanActivity, ramadanActivity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void hideSpinner()
    {
        ((ProgressBar) this.payload).setVisibility(View.GONE);
    }

    @Override
    public final View getChildAt(int index)
    {
        // Delegates to the layout manager held in payload; index counts its currently attached
        // children.
        View view = ((ListLayoutManager) this.payload).getChildAt(index);
        return view;
    }

    /**
     * Each observer callback is relayed unchanged to the downstream subscriber of the
     * ForwardingObserver in payload.
     */
    @Override
    public final void onError(Throwable throwable)
    {
        ((SubscriberHandle) ((ForwardingObserver) this.payload).downstream).onError(throwable);
    }

    @Override
    public final void onComplete()
    {
        ((SubscriberHandle) ((ForwardingObserver) this.payload).downstream).onComplete();
    }

    @Override
    public final void onNext(Object value)
    {
        ((SubscriberHandle) ((ForwardingObserver) this.payload).downstream).onNext(value);
    }

    @Override
    public final void onSubscribe(Object disposer)
    {
        // The disposer is not passed downstream; DisposableSlots.setOnce receives it together with
        // the observer that holds the slot.
        DisposableSlots.setOnce((ForwardingObserver) this.payload, (Disposer) disposer);
    }

    @Override
    public final void hideLoading()
    {
        ((ProgressBar) this.payload).setVisibility(View.GONE);
    }

    /**
     * Builds the payload each kind needs when the caller supplies none; any kind not listed gets
     * an empty HashSet.
     */
    public TypedHolder(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 1: {
                MessageInfoSource factory;
                try {
                    // Any failure, such as the protobuf descriptor factory class being absent,
                    // falls back to defaultFactory; the composite lists InfoFactory.DEFAULT first
                    // and the chosen factory second.
                    factory = (MessageInfoSource) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
                            .getDeclaredMethod("getInstance").invoke(null);
                } catch (Exception e) {
                    factory = defaultFactory;
                }
                MessageInfoSource[] sources = {InfoFactory.DEFAULT, factory};
                CompositeInfoSource composite = new CompositeInfoSource();
                composite.sources = sources;
                this.payload = composite;
                return;
            }
            case 6: {
                // Pool for entries handed back through recycle.
                this.payload = new ArrayDeque<>(0);
                return;
            }
            case 10: {
                // Starts at the empty candidate that addCandidate treats as replaceable.
                this.payload = new AtomicRef(Candidates.EMPTY);
                return;
            }
            case 11: {
                // An async main-thread handler: its messages are not held back by synchronization
                // barriers.
                Looper looper = Looper.getMainLooper();
                Handler handler;
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = Handler.createAsync(looper);
                } else {
                    // Handler(Looper, Callback, boolean) is hidden before API 28
                    try {
                        Class[] paramTypes = {Looper.class, Handler.Callback.class, boolean.class};
                        // The trailing TRUE selects the asynchronous mode that createAsync
                        // provides on newer platforms; if the constructor cannot be reached, an
                        // ordinary handler is used.
                        handler = (Handler) Handler.class.getDeclaredConstructor(paramTypes).newInstance(looper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(looper);
                    } catch (InvocationTargetException e) {
                        // The constructor's own failure is unwrapped, so runtime exceptions and
                        // errors propagate as they are and anything else goes through
                        // BufferUtils.rethrow.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }

                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }

                        BufferUtils.rethrow(cause);
                        throw null;
                    }
                }
                this.payload = handler;
                return;
            }
            case 19: {
                // Holds the byte chunks that toByteArray joins.
                this.payload = new ArrayList<byte[]>();
                this.payload = new ArrayList<byte[]>();
                return;
            }
            case 20: {
                // The third argument true makes iteration run from least to most recently accessed
                // entry.
                this.payload = new LinkedHashMap<>(0, 0.75F, true);
                return;
            }
            default: {
                this.payload = new HashSet<>();
                return;
            }
        }
    }

    /**
     * Kinds 7 and 24 do nothing, 9 shows the dashboard progress bar, 15 shows the movies dialog,
     * and 26 and every other kind reset the series progress to 0 and schedule a follow-up task.
     */
    @Override
    public final void onStart()
    {
        switch (this.kind) {
            case 7:
                break;
            case 9:
                ((CustomerDashboardActivity) this.payload).progressBar.setVisibility(View.VISIBLE);
                break;
            case 15: {
                MoviesFragment moviesFragment = (MoviesFragment) this.payload;
                moviesFragment.progressDialog.show();
                moviesFragment.setLoading(true);
                return;
            }
            case 26: {
                OneUIActivity oUIA = (OneUIActivity) this.payload;
                int count = OneUIActivity.DEFAULT_INDEX;
                oUIA.showProgress();
                oUIA.findViewById(R.id.vw_serials).setVisibility(View.VISIBLE);
                oUIA.seriesProgress.setVisibility(View.VISIBLE);
                oUIA.seriesProgressValue = 0;
                oUIA.seriesProgress.setProgress(0);
                // DelayedPlay wraps this holder and is posted 20 ms later, after the progress view
                // has been made visible and reset.
                oUIA.seriesHandler.postDelayed(new DelayedPlay(this, (byte) 16), 20L);
                return;
            }
            case 24:
                return;
            default: {
                RamadanActivity ramadanActivity = (RamadanActivity) this.payload;
                int count = RamadanActivity.sessionCount;
                ramadanActivity.showProgress();
                ramadanActivity.findViewById(R.id.vw_serials).setVisibility(View.VISIBLE);
                ramadanActivity.seriesProgress.setVisibility(View.VISIBLE);
                ramadanActivity.seriesProgressValue = 0;
                ramadanActivity.seriesProgress.setProgress(0);
                // Same reset as the OneUI branch, but the delayed task is created with code 24
                // instead of 16.
                ramadanActivity.seriesHandler.postDelayed(new DelayedPlay(this, (byte) 24), 20L);
                return;
            }
        }
    }

    /**
     * Only a "1" result on an activity that is not finishing saves the user and server and sets
     * "islogged"; any other result is ignored. Kind 7 serves the Christmas activity, every other
     * kind the movie activity.
     */
    @Override
    public final void onEnd(String result, ItemLoginUser user, ItemLoginServer server, String message)
    {
        switch (this.kind){
            case 7:
            {
                ChristmasActivity christmasActivity = (ChristmasActivity) this.payload;
                if (!christmasActivity.isFinishing() && "1".equals(result)) {
                    christmasActivity.session.saveLogin(user, server);
                    SharedPreferences.Editor sharedPreferences = (SharedPreferences.Editor) christmasActivity.session.editor;
                    sharedPreferences.putBoolean("islogged", true);
                    // apply writes the preferences asynchronously, so this callback does not block
                    // on disk.
                    sharedPreferences.apply();
                }
                return;
            }
            default:
            {
                MovieUiActivity movieUiActivity = (MovieUiActivity) this.payload;
                if (!movieUiActivity.isFinishing() && "1".equals(result)) {
                    movieUiActivity.session.saveLogin(user, server);
                    SharedPreferences.Editor sharedPreferences = (SharedPreferences.Editor) movieUiActivity.session.editor;
                    sharedPreferences.putBoolean("islogged", true);
                    sharedPreferences.apply();
                }
                return;
            }
        }
    }

    /**
     * Reads the builder's seven fields at call time and passes them to a new PartsSnapshot.
     */
    @Override
    public final Object toSnapshot()
    {
        PartsBuilder parts = (PartsBuilder) this.payload;
        return new PartsSnapshot((Part) parts.firstPart, (Part) parts.secondPart, (Part) parts.thirdPart,
                (Part) parts.fourthPart, (PartGroup) parts.firstGroup, (PartGroup) parts.secondGroup,
                (FilterList) parts.filters);
    }

    /**
     * Decorated top minus the top margin gives the child's outer top edge; for example, 120 with
     * an 8 px margin gives 112.
     */
    @Override
    public final int getViewTopOffset(View view)
    {
        ViewGroup.MarginLayoutParams layoutParams = (ChildLayoutParams) view.getLayoutParams();
        return ListLayoutManager.getDecoratedTop(view) - layoutParams.topMargin;
    }

    @Override
    public final DataFetcher createFileLoader(AssetManager assetManager, String path)
    {
        return new AssetPathFetcher(assetManager, path, (byte) 0);
    }

    /**
     * Returns the shared empty map when nothing was ever added or the map is empty; otherwise each
     * key's builder is built into a list and the lists' sizes are summed, so key a with 2 values
     * and b with 3 gives a total of 5.
     */
    public final HeaderMap buildBundle()
    {
        CompactMap map = (CompactMap) this.payload;
        if (map == null) {
            return EmptyHeaderMap.INSTANCE;
        }
        Set entries = map.entrySet();
        if (entries.isEmpty()) {
            return EmptyHeaderMap.INSTANCE;
        }
        CompactEntrySet entrySet = (CompactEntrySet) entries;
        // Sized from the number of keys, not the number of values.
        PagedResult builder = new PagedResult(entrySet.map.size(), (byte) 8);
        int size = 0;
        for (Map.Entry entry : (Iterable<Map.Entry>) entrySet) {
            Object key = entry.getKey();
            ItemList list = ((ItemListBuilder) entry.getValue()).build();
            builder.put(key, list);
            size += list.size;
        }
        return new HeaderMap(builder.build(true), size);
    }

    /**
     * Waits for the client's init future and then runs TokenTask inline on the completing thread.
     * Each failure maps to a fixed token instead of an exception, except unexpected throwables,
     * which are recorded and rethrown. The finally block ends the event and releases the tracker
     * on every path.
     */
    public final String fetchToken(Context context)
    {
        TokenClient client = (TokenClient) this.payload;
        UsageTracker tracker = client.tracker;
        LogSink logSink = client.logSink;
        long lastRefresh = client.lastRefreshTime;
        boolean cacheEnabled = client.cacheEnabled;
        // A recent token may be served from cache when the lookup times out
        boolean useCache = false;
        // Example: with a 60000 ms TTL and a refresh 30000 ms ago, useCache is true, which selects
        // cachedTimeout below and enables the cached fallback on timeout.
        if (cacheEnabled && System.currentTimeMillis() - lastRefresh <= client.cacheTtl) {
            useCache = true;
        }
        LogEvent event = logSink.openEvent(3);
        String token;
        try {
            event.start();
            InitState state = client.state;
            PendingFuture future;
            // The init future is read under the state's lock so a future being set by another
            // thread is seen whole.
            synchronized (state) {
                future = state.initFuture;
                if (future == null) {
                    // A missing init future raises NullPointerException inside the try, so the
                    // catch-all records it on the event and rethrows it.
                    throw null;
                }
            }
            token = (String) FutureUtils.transform(future, new TokenTask(client, context, (byte) 15), InlineExecutor.INSTANCE)
                    .get(useCache ? client.cachedTimeout : client.timeout, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            if (useCache) {
                // The cached token is only used when the last refresh was within the TTL checked
                // above.
                token = ((TokenCache) client.cache.get()).tokenSince(lastRefresh);
            } else {
                logSink.record(56);
                token = "17";
            }
        } catch (ExecutionException e) {
            // The wrapped cause is recorded when present, falling back to the wrapper itself.
            Throwable cause = e.getCause();
            event.fail(cause != null ? cause : e);
            token = "3";
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers further up still see the interruption.
            Thread.currentThread().interrupt();
            event.fail(e);
            token = "";
        } catch (Throwable t) {
            event.fail(t);
            throw t;
        } finally {
            event.end();
            tracker.release();
        }
        return token;
    }

    public final void forwardTouch(MotionEvent motionEvent)
    {
        // Touches go to whichever sink the tracker currently holds; with none, the event is logged
        // and dropped.
        TouchTracker touchTracker = ((TokenClient) this.payload).touchTracker;
        TouchSink sink = (TouchSink) touchTracker.current.get();
        if (sink == null) {
            touchTracker.log.record(54);
            return;
        }
        sink.onTouch(motionEvent);
    }

    @Override
    public final void onEnd(String result, String message, String details)
    {
        // A finishing activity ignores the result so no views are touched.
        CustomerDashboardActivity customerDashboardActivity = (CustomerDashboardActivity) this.payload;
        if (customerDashboardActivity.isFinishing()) {
            return;
        }

        customerDashboardActivity.progressBar.setVisibility(View.GONE);
        if ("1".equals(result)) {
            customerDashboardActivity.loadAccounts();
            return;
        }
        // A null or empty message falls back to the text "Failed".
        Toast.makeText(customerDashboardActivity, message == null || message.isEmpty() ? "Failed" : message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Synchronized on this holder so concurrent recycles cannot corrupt the deque; data and next
     * are cleared first so a pooled entry keeps no references alive.
     */
    public final synchronized void recycle(PooledEntry batch)
    {
        batch.data = null;
        batch.next = null;
        ((ArrayDeque) this.payload).offer(batch);
    }

    @Override
    public final int getCount()
    {
        // Returns the manager's top padding, the start boundary that pairs with getParentEnd.
        return ((ListLayoutManager) this.payload).getPaddingTop();
    }

    @Override
    public final int getParentEnd()
    {
        ListLayoutManager manager = (ListLayoutManager) this.payload;
        // Height minus bottom padding is the end boundary; for example, 800 with 16 px padding
        // gives 784.
        return manager.height - manager.getPaddingBottom();
    }

    public final Candidate currentCandidate()
    {
        // A lock-free read of the current head candidate.
        return (Candidate) ((AtomicRef) this.payload).get();
    }

    /**
     * Lock-free: computes the replacement from the current head and retries the compare-and-set
     * until no other thread changed it in between. A pending or empty head is always replaced, a
     * ranked head only by a strictly higher rank (head 2 vs new 3 replaces, 2 vs 2 keeps), a fixed
     * head is kept, and any other type throws.
     */
    public final void addCandidate(Candidate candidate)
    {
        // Throws NullPointerException for a null candidate before the loop starts.
        candidate.getClass();
        AtomicRef ref = (AtomicRef) this.payload;
        Object expected;
        Object updated;
        do {
            expected = ref.get();
            Candidate head = (Candidate) expected;
            updated = head;
            if (head instanceof PendingCandidate || ChangeBuilder.areEqual(head, Candidates.EMPTY)) {
                updated = candidate;
            } else if (head instanceof RankedCandidate) {
                if (candidate.rank > head.rank) {
                    updated = candidate;
                }
            } else if (!(head instanceof FixedCandidate)) {
                throw new CompositeChainException((byte) 7);
            }
            // Null slots are stored as the shared null marker
            CompletionState nullMarker = ResourceCompat.nullType;
            if (expected == null) {
                expected = nullMarker;
            }
            if (updated == null) {
                updated = nullMarker;
            }
        } while (!ref.compareAndSet(expected, updated));
    }

    /**
     * Same wait-and-map flow as fetchToken, but with no cache path: it always uses the normal
     * timeout, passes the tag and view to ViewTokenTask, and logs a different event on timeout.
     */
    public final String fetchTokenForView(Context context, String tag, View view)
    {
        TokenClient client = (TokenClient) this.payload;
        UsageTracker tracker = client.tracker;
        LogSink logSink = client.logSink;
        LogEvent event = logSink.openEvent(5);
        String token;
        try {
            event.start();
            InitState state = client.state;
            PendingFuture future;
            synchronized (state) {
                // Read under the state's lock, as in fetchToken; a missing future throws inside
                // the try and is recorded.
                future = state.initFuture;
                if (future == null) {
                    throw null;
                }
            }
            token = (String) FutureUtils.transform(future, new ViewTokenTask(client, context, tag, view, (byte) 8), InlineExecutor.INSTANCE)
                    .get(client.timeout, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            logSink.record(58);
            token = "17";
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            event.fail(cause != null ? cause : e);
            token = "3";
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            event.fail(e);
            token = "";
        } catch (Throwable t) {
            event.fail(t);
            throw t;
        } finally {
            event.end();
            tracker.release();
        }
        return token;
    }

    /**
     * The first pass sums the chunk lengths to size the result exactly and the second copies the
     * chunks in list order; chunks of 4095 and 10 bytes give 4105 bytes, and an empty list gives
     * an empty array.
     */
    public final byte[] toByteArray()
    {
        ArrayList chunks = (ArrayList) this.payload;
        int total = 0;
        for (int i = 0; i < chunks.size(); i++) {
            total += ((byte[]) chunks.get(i)).length;
        }

        byte[] bArr = new byte[total];
        int offset = 0;
        for (int i = 0; i < chunks.size(); i++) {
            System.arraycopy(chunks.get(i), 0, bArr, offset, ((byte[]) chunks.get(i)).length);
            offset += ((byte[]) chunks.get(i)).length;
        }
        return bArr;
    }

    /**
     * Hands the stream to the caller and clears the payload, so a second call returns null.
     */
    public final InputStream takeStream()
    {
        InputStream stream = (InputStream) this.payload;
        this.payload = null;
        return stream;
    }

    @Override
    public final int getChildEnd(View view)
    {
        // Decorated bottom plus the bottom margin gives the outer end edge; for example, 300 plus
        // 8 gives 308.
        ViewGroup.MarginLayoutParams layoutParams = (ChildLayoutParams) view.getLayoutParams();
        return ListLayoutManager.getDecoratedBottom(view) + layoutParams.bottomMargin;
    }

    /**
     * Appends value to the list kept for key, creating the map on first use and a builder with
     * expected size 4 on a key's first value.
     */
    public final void putValue(String key, String value)
    {
        EpgTimeUtils.checkEntryNotNull(key, value);
        CompactMap map = (CompactMap) this.payload;
        if (map == null) {
            map = CompactMap.create();
            this.payload = map;
        }

        CollectionBuilder builder = (CollectionBuilder) map.get(key);
        if (builder == null) {
            EpgTimeUtils.checkNonnegative(4, "expectedSize");
            builder = new ItemListBuilder(4);
            // The payload is read again, and created if absent, before the new builder is stored
            // under the key.
            CompactMap current = (CompactMap) this.payload;
            if (current == null) {
                current = CompactMap.create();
                this.payload = current;
            }

            current.put(key, builder);
        }

        builder.add(value);
    }

    /**
     * Takes the payload as given; callers must pair kind with the type the used methods cast to.
     */
    public TypedHolder(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The item is built first and the null check follows; a null info raises the argument error
     * with the same message validatedMedia uses.
     */
    public TypedHolder(MediaInfo info) {
        kind = 22;
        QueueItem item = new QueueItem(info, 0, true, Double.NaN, Double.POSITIVE_INFINITY, 0.0, null, null);
        if (info == null) {
            TaggedDispatcher.throwIllegalArgument("media cannot be null.");
            throw null;
        }
        payload = item;
    }

    /**
     * getClass on context and config throws NullPointerException for null arguments; the client
     * comes from the component's lazy provider.
     */
    public TypedHolder(Context context, TokenConfig config, TokenOptions options) {
        kind = 2;
        context.getClass();
        config.getClass();
        TokenComponent component = new TokenComponent(context, config, options);
        payload = (TokenClient) ((LazyValue) component.clientProvider).get();
    }

    /**
     * JSONException from parsing propagates to the caller and no holder is built.
     */
    public TypedHolder(JSONObject object) throws JSONException {
        kind = 22;
        payload = new QueueItem(object);
    }

    public TypedHolder(PropertyBuilder builder) {
        kind = 16;
        // The properties are copied into a new HashMap before wrapping, so later changes to the
        // builder do not show through.
        payload = Collections.unmodifiableMap(new HashMap<>(builder.properties));
    }

    public TypedHolder(byte kind, boolean marker) {
        // The payload stays null.
        this.kind = kind;
    }

    /**
     * Stores the text as UTF-8 bytes split into 4095-byte chunks, which toByteArray joins back
     * together. Because the split is by bytes, a multi-byte character can span two chunks.
     */
    public TypedHolder(String text) {
        kind = 19;
        payload = new ArrayList<byte[]>();
        payload = new ArrayList<byte[]>();
        try {
            byte[] bytes = text.getBytes("UTF-8");
            int length = bytes.length;
            if (length > 0) {
                // Split the UTF-8 bytes into chunks of at most 4095 bytes
                int chunkCount;
                // Example: 10000 bytes gives 2 full chunks plus a last chunk of 1810, so 3;
                // exactly 8190 gives 2. Empty text yields no chunks.
                if (length % 4095 == 0) {
                    chunkCount = length / 4095;
                } else {
                    chunkCount = length / 4095 + 1;
                }
                for (int index = 0; index < chunkCount; index++) {
                    // Only the last chunk may be shorter; it takes whatever remains after the full
                    // 4095-byte chunks.
                    if (index == chunkCount - 1) {
                        int offset = index * 4095;
                        int remaining = length - offset;
                        byte[] chunk = new byte[remaining];
                        System.arraycopy(bytes, offset, chunk, 0, remaining);
                        ((ArrayList<byte[]>) payload).add(chunk);
                    } else {
                        byte[] chunk = new byte[4095];
                        System.arraycopy(bytes, index * 4095, chunk, 0, 4095);
                        ((ArrayList<byte[]>) payload).add(chunk);
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch only logs.
            e.printStackTrace();
        }
    }

    public TypedHolder(int capacity) {
        kind = 8;
        TimeUnit.MINUTES.getClass();
        PoolClock clock = PoolClock.SYSTEM;
        clock.getClass();
        // The pool's entries are timed by the system clock, and capacity is passed through as
        // given.
        TimedPool pool = new TimedPool(clock, capacity);
        payload = pool;
    }
}
