/*
 * Routes callbacks from many listener interfaces to one wrapped target object, such as an
 * activity, fragment, scroll view, menu popup, cache store or protobuf output. Each instance holds
 * a byte kind and that target. Every callback casts the target to the type it needs, and the
 * callbacks shared by several screens (onStart, the onEnd overloads, toString) switch on kind to
 * choose the branch. The constructor must therefore pair a kind with a target of the matching
 * type; otherwise the first cast throws ClassCastException. UI callbacks return early once their
 * activity is finishing, and a server status of "1" means success.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.view.ViewConfigurationCompat;
import androidx.core.widget.NestedScrollView;
import androidx.nemosofts.LauncherTask;
import androidx.nemosofts.material.Toasty;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.io.BaseEncoding;
import com.z4iptv.player.R;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import lantevik.streambox.activity.AddPlaylistActivity;
import lantevik.streambox.activity.CustomerDashboardActivity;
import lantevik.streambox.activity.CustomerLoginActivity;
import lantevik.streambox.activity.DetailsSeriesActivity;
import lantevik.streambox.activity.ExoPlayerLiveActivity;
import lantevik.streambox.activity.FilterPlaylistActivity;
import lantevik.streambox.activity.LauncherActivity;
import lantevik.streambox.activity.PlaylistActivity;
import lantevik.streambox.activity.ui.BlackPantherActivity;
import lantevik.streambox.activity.ui.GlossyActivity;
import lantevik.streambox.activity.ui.HalloweenActivity;
import lantevik.streambox.activity.ui.MovieUiActivity;
import lantevik.streambox.activity.ui.RamadanActivity;
import lantevik.streambox.interfaces.AboutListener;
import lantevik.streambox.interfaces.CustomerAccountsListener;
import lantevik.streambox.interfaces.CustomerAuthListener;
import lantevik.streambox.interfaces.GetCategoryListener;
import lantevik.streambox.interfaces.GetChannelListener;
import lantevik.streambox.interfaces.LoadPlaylistListener;
import lantevik.streambox.interfaces.LoadSuccessListener;
import lantevik.streambox.interfaces.SeriesIDListener;
import lantevik.streambox.item.ItemCat;
import lantevik.streambox.item.ItemEpisodes;
import lantevik.streambox.item.ItemInfoSeasons;
import lantevik.streambox.item.ItemSeasons;
import lantevik.streambox.item.ItemSeries;
import lantevik.streambox.item.ItemUsersDB;

import org.json.JSONObject;
import androidx.nemosofts.utils.YouTubeUtils;

public class ListenerDispatcher implements LoadPlaylistListener, IntEventListener, LoadSuccessListener, HoverListener, CustomerAccountsListener, CustomerAuthListener, MovieCacheListener, SeriesIDListener, PlaybackEventListener, GetCategoryListener, GetChannelListener, AboutListener, Handler2, ErrorCheckable {
    /**
     * Process-wide dispatcher of kind 0 around the shared RtspListener. getInstance creates it on
     * first use under the class lock and returns it afterwards.
     */
    public static ListenerDispatcher instance;
    public static final ItemEntry defaultMarker = new ItemEntry((byte) 15);
    // Selects which of the callback targets this instance serves.
    public final byte kind;
    /**
     * Object the callbacks act on. It is cast on each use, so its runtime type must match what the
     * called method and the kind expect.
     */
    public Object target;

    /**
     * General constructor. Nothing checks that obj suits kind, so a mismatch only shows up when a
     * callback casts target.
     */
    public ListenerDispatcher(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * With kind 29 the target stays null. Any other kind gets the shared FailureCodes instance as
     * its target.
     */
    public ListenerDispatcher(byte b) {
        kind = b;
        switch (b) {
            case 29:
                return;
            default:
                target = FailureCodes.getInstance();
                return;
        }
    }

    /**
     * Always kind 22. API level 29 and above use the Api29 controller, and older devices use the
     * legacy one.
     */
    public ListenerDispatcher(BaseActivity activity, MediaSessionCompat catalogStore) {
        kind = 22;
        // The same session token goes to either controller, so both variants bind to the session
        // passed in.
        MediaSessionCompat.Token controllerToken = catalogStore.getSessionToken();
        Collections.synchronizedSet(new HashSet());
        // Build.VERSION.SDK_INT 29 is the dividing line; for example, a device on 28 takes the
        // legacy branch below.
        if (Build.VERSION.SDK_INT >= 29) {
            target = new ControllerImplApi29(activity, controllerToken);
            return;
        }
        this.target = new ControllerImplLegacy(activity, controllerToken);
    }

    /**
     * Kind 7. Setting messageOutput.writer to this dispatcher gives writeMessage a path back
     * through this instance when it writes nested message bodies.
     */
    public ListenerDispatcher(ProtoOutput messageOutput) {
        this.kind = (byte) 7;

        Charset charset = java.nio.charset.StandardCharsets.UTF_8;
        this.target = messageOutput;
        messageOutput.writer = this;
    }

    /**
     * Kind 0. An existing RtspListener.instance is reused; otherwise one is built from the context
     * and published for later callers. getInstance calls this under the class lock.
     */
    public ListenerDispatcher(Context context) {
        kind = 0;
        RtspListener rtspListener = RtspListener.instance;
        if (rtspListener == null) {
            rtspListener = new RtspListener(context);
            RtspListener.instance = rtspListener;
        }
        this.target = rtspListener;
    }

    /**
     * Kind 2 wrapper around a platform CollectionItemInfo. The heading flag is fixed at false and
     * only the selected flag comes from the caller; the span arguments are passed in obtain's row,
     * rowSpan, column, columnSpan order.
     */
    public static ListenerDispatcher obtainCollectionItemInfo(boolean selected, int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
        return new ListenerDispatcher(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected), (byte) 2);
    }

    /**
     * Lazy singleton. Only the first caller's context is used to build the instance, and later
     * calls ignore their context and return the stored one.
     */
    public static final ListenerDispatcher getInstance(Context context) {
        ListenerDispatcher listenerDispatcher;
        synchronized (ListenerDispatcher.class) {
            listenerDispatcher = instance;
            if (listenerDispatcher == null) {
                listenerDispatcher = new ListenerDispatcher(context);
                instance = listenerDispatcher;
            }
        }
        return listenerDispatcher;
    }

    /**
     * Requests a zero-distance smooth scroll on the wrapped NestedScrollView; scrollBy calls this
     * just before starting a new fling.
     */
    public void abortScroll() {
        ((NestedScrollView) target).smoothScrollBy(0, 0);
    }

    /**
     * The cast events below are received but only cast to CastPlayer. A session of any other type
     * makes them throw ClassCastException.
     */
    @Override
    public void onErrorMessage(CastSession session, String s) {
        CastPlayer castConnection = (CastPlayer) session;
    }

    @Override
    public void onProgress(CastSession session, int i2) {
        CastPlayer castConnection = (CastPlayer) session;
    }

    @Override 
    public void onStart2(int i) {}
    
    @Override 
    public void onEnd2(int i) {}

    /**
     * Removes only callbacks posted with menuModel as their token, which is the token postNextItem
     * uses, so pending hover work for that menu is cancelled.
     */
    @Override
    public void cancelPending(MenuModel menuModel, MenuItem2 menuItem2) {
        ((CascadingMenuPopup) this.target).handler.removeCallbacksAndMessages(menuModel);
    }
    
    @Override 
    public void onProgress(int i, float f) {}


    /**
     * First lets the loader throw any error it holds, then throws the loadable's stored
     * pendingError if one is set.
     */
    @Override
    public void flush() {
        try {
            MediaLoadable mediaLoadable = (MediaLoadable) this.target;
            mediaLoadable.loader.maybeThrowError();
            IOException iOException = mediaLoadable.pendingError;
            if (iOException != null) {
                throw iOException;
            }
        } catch (Throwable th2) {
            // rethrow passes the Throwable on unchanged, so a checked IOException leaves flush
            // even though flush declares no checked exception.
            throw rethrow(th2);
        }
    }
    

    @Override
    public void onBufferChanged(CastSession session, int i2) {
        CastPlayer castConnection = (CastPlayer) session;
    }

    /**
     * Stores the total under the key "movie_size_all"; in this call the value comes first and the
     * key second.
     */
    @Override
    public void saveMovieSize(int movieSize) {
        ((ContentLoader) target).counter.putInt(movieSize, "movie_size_all");
    }

    /**
     * Returns what saveJson reports for writing s under "json_movie" with the default cache
     * policy.
     */
    @Override
    public boolean hasCachedMovie(String s) {
        return ((ContentLoader) target).counter.saveJson("json_movie", s, CachePolicy.DEFAULT);
    }

    @Override
    public boolean hasCachedMovieCategory(String s) {
        // Same as hasCachedMovie but under the key "json_movie_cat".
        if (((ContentLoader) target).counter.saveJson("json_movie_cat", s, CachePolicy.DEFAULT)) {
            return true;
        }
        return false;
    }

    @Override
    public void clearMovieCache() {
        // Removes the category entry and the movie entry from the same CacheManager, so the two
        // are cleared together.
        CacheManager cacheManager = ((ContentLoader) target).database;
        cacheManager.remove("movie_categories");
        cacheManager.remove("movies");
    }

    /**
     * Schedules hover handling for menuModel. Every pending callback on the handler is cleared
     * first, then the menu is found in showingMenus and the menu shown after it is passed on. For
     * example, with showingMenus [A, B, C] and menuModel B, i is 1 and next is C; with C, next is
     * null; if the menu is not showing, nothing is posted.
     */
    @Override
    public void postNextItem(MenuModel menuModel, MenuItem2 menuItem2) {
        ShownMenu next = null;
        CascadingMenuPopup popupController = (CascadingMenuPopup) this.target;
        Handler handler = popupController.handler;
        // A null token removes every pending callback and message on this Handler, not only those
        // for menuModel.
        handler.removeCallbacksAndMessages(null);
        ArrayList arrayList = popupController.showingMenus;
        int size = arrayList.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menuModel == ((ShownMenu) arrayList.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            int i2 = i + 1;
            if (i2 < arrayList.size()) {
                next = (ShownMenu) arrayList.get(i2);
            }
            // Runs 200 ms from now and is tokened by menuModel, so cancelPending for the same menu
            // can withdraw it before it runs.
            handler.postAtTime(new HoverRunnable(this, next, menuItem2, menuModel, (byte) 1), menuModel, SystemClock.uptimeMillis() + 200);
        }
    }

    /**
     * Treats f as a fling velocity. Zero does nothing and returns false. Any other value stops
     * current motion, flings with f truncated toward zero (1234.7 becomes 1234), and returns true.
     */
    public boolean scrollBy(float f) {
        if (f == 0.0f) {
            return false;
        }
        abortScroll();
        ((NestedScrollView) target).fling((int) f);
        return true;
    }

    /**
     * The child is reported detached and its animation cleared before it is removed, so the
     * RecyclerView sees the detach while the view is still present. If no child exists at i,
     * removeViewAt still runs.
     */
    public final void removeChildAt(int i) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        View childAt = recyclerView.getChildAt(i);
        if (childAt != null) {
            recyclerView.onChildDetachedFromWindow(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(i);
    }


    /**
     * The message body sits between two tags with the same field number, wire types 3 then 4. It
     * is written through the writer set in the ProtoOutput constructor, so that constructor
     * must have run.
     */
    public void writeMessage(int i, Object obj, MessageSchema messageSchema) throws IOException {
        ProtoOutput messageOutput = (ProtoOutput) this.target;
        // obj must be a MessageLite, otherwise the cast throws before any tag is written.
        MessageLite messageBase = (MessageLite) obj;
        messageOutput.writeTag(i, 3);
        messageSchema.writeTo(messageBase, messageOutput.writer);
        messageOutput.writeTag(i, 4);
    }

    /**
     * Series-details result. When s is not "1", the series is reloaded while retryCount is below
     * 2: from 0 it goes to 1 with toast "1/2", then to 2 with "2/2". On the next failure loading
     * is hidden, the error is shown and retryCount goes back to 1, so later rounds get only one
     * more reload. On success the metadata, episodes and seasons are applied.
     */
    @Override
    public void onEnd(String s, ItemInfoSeasons itemInfoSeasons, ArrayList arrayList, ArrayList arrayList2) {
        DetailsSeriesActivity detailsSeriesActivity = (DetailsSeriesActivity) this.target;
        if (!detailsSeriesActivity.isFinishing()) {
            int i = DetailsSeriesActivity.MODE;
            if (!"1".equals(s)) {
                int i2 = detailsSeriesActivity.retryCount;
                if (i2 < 2) {
                    detailsSeriesActivity.retryCount = i2 + 1;
                    Toast.makeText(detailsSeriesActivity, "Checking error - " + detailsSeriesActivity.retryCount + "/2", Toast.LENGTH_SHORT).show();
                    detailsSeriesActivity.loadSeries();
                    return;
                }
                detailsSeriesActivity.hideLoading();
                detailsSeriesActivity.retryCount = 1;
                Toasty.makeText(detailsSeriesActivity, detailsSeriesActivity.getString(R.string.err_server_not_connected), 0);
                return;
            }
            String str = null;
            // A null info object skips all metadata, but the episodes and seasons below are still
            // applied.
            if (itemInfoSeasons != null) {
                View findViewById = detailsSeriesActivity.findViewById(R.id.iv_feedback);
                // 0 and 8 are View.VISIBLE and View.GONE; the feedback view is shown only when the
                // feature helper enables it.
                findViewById.setVisibility(FeatureUtils.isFeedbackEnabled(detailsSeriesActivity.spHelper) ? 0 : 8);
                findViewById.setOnClickListener(new HiddenOnlyClickListener(detailsSeriesActivity, itemInfoSeasons, (byte) 2));
                detailsSeriesActivity.tvTitle.setText(itemInfoSeasons.getName());
                String str2 = detailsSeriesActivity.seriesName;
                // A name already held by the activity is kept; the info name fills it only when it
                // is null or empty.
                if ((str2 == null || str2.isEmpty()) && itemInfoSeasons.getName() != null) {
                    detailsSeriesActivity.seriesName = itemInfoSeasons.getName();
                }
                // Director and genre given as empty or as the literal text "null" both show as
                // "N/A". Both getters must return non-null values, because isEmpty is called on
                // them first.
                detailsSeriesActivity.tvDirector.setText(itemInfoSeasons.getDirector().isEmpty() || itemInfoSeasons.getDirector().equals("null") ? "N/A" : itemInfoSeasons.getDirector());
                detailsSeriesActivity.tvReleaseDate.setText(itemInfoSeasons.getReleaseDate());
                detailsSeriesActivity.tvGenre.setText(itemInfoSeasons.getGenre().isEmpty() || itemInfoSeasons.getGenre().equals("null") ? "N/A" : itemInfoSeasons.getGenre());
                detailsSeriesActivity.tvPlot.setText(itemInfoSeasons.getPlot());
                detailsSeriesActivity.ivFavorite.setImageResource(detailsSeriesActivity.dbHelper.checkFav("fav_series", detailsSeriesActivity.seriesID) ? R.drawable.ic_favorite : R.drawable.ic_favorite_border);
                // An empty cover URL is passed to the loader as the text "null" rather than as an
                // empty string. The placeholder and the error image are the same default drawable.
                ImageRequest e2 = ImageLoader.get().load(itemInfoSeasons.getCover().isEmpty() ? "null" : itemInfoSeasons.getCover());
                e2.placeholder(R.drawable.material_design_default);
                e2.error(R.drawable.material_design_default);
                e2.into(detailsSeriesActivity.ivPoster, null);
                StreamUtils.setRatingStars(itemInfoSeasons.getRating5based(), detailsSeriesActivity.ivStar1, detailsSeriesActivity.ivStar2, detailsSeriesActivity.ivStar3, detailsSeriesActivity.ivStar4, detailsSeriesActivity.ivStar5);
                String str3 = detailsSeriesActivity.seriesCover;
                ImageView imageView = (ImageView) detailsSeriesActivity.findViewById(R.id.iv_bg_blur);
                // A null cover shows the placeholder at once. The load below still runs, and any
                // exception it throws resets the view to the placeholder.
                if (str3 == null) {
                    imageView.setImageResource(detailsSeriesActivity.placeholderRes);
                }
                try {
                    BlurTarget blurTarget = new BlurTarget(detailsSeriesActivity, imageView, (byte) 1);
                    // Stored as the view's tag so the view keeps a reference to the blur target
                    // while the load runs.
                    imageView.setTag(blurTarget);
                    ImageRequest e3 = ImageLoader.get().load(str3);
                    e3.placeholder(detailsSeriesActivity.placeholderRes);
                    e3.intoTarget(blurTarget);
                } catch (Exception e4) {
                    imageView.setImageResource(detailsSeriesActivity.placeholderRes);
                }
                if (itemInfoSeasons.getYoutubeTrailer().isEmpty()) {
                    detailsSeriesActivity.findViewById(R.id.ll_play_trailer).setVisibility(View.GONE);
                } else {
                    detailsSeriesActivity.findViewById(R.id.ll_play_trailer).setVisibility(View.VISIBLE);
                    detailsSeriesActivity.youtubeId = itemInfoSeasons.getYoutubeTrailer().contains("https://") ? YouTubeUtils.getVideoId(itemInfoSeasons.getYoutubeTrailer()) : itemInfoSeasons.getYoutubeTrailer();
                }
                try {
                    // Records this series in "recent_series", capped by the "movie_limit"
                    // preference (20 when unset). Any failure is swallowed so the page still
                    // renders.
                    detailsSeriesActivity.dbHelper.addSeries("recent_series", new ItemSeries(detailsSeriesActivity.seriesName, detailsSeriesActivity.seriesID, detailsSeriesActivity.seriesCover, detailsSeriesActivity.seriesRating, ""), ((SharedPreferences) detailsSeriesActivity.spHelper.preferences).getInt("movie_limit", 20));
                } catch (Exception e5) {
                }
            }
            if (!arrayList2.isEmpty()) {
                // Episodes are appended to allEpisodes, not replacing what it holds. Synced resume
                // positions for this series are then imported into that list, and errors there are
                // ignored.
                detailsSeriesActivity.allEpisodes.addAll(arrayList2);
                try {
                    LocalDatabase favoriteStore = detailsSeriesActivity.dbHelper;
                    if (favoriteStore != null && favoriteStore.importSyncedResumes(detailsSeriesActivity.seriesID, detailsSeriesActivity.allEpisodes) > 0) {
                    }
                } catch (Exception e6) {
                }
            }
            if (!arrayList.isEmpty()) {
                detailsSeriesActivity.seasons.addAll(arrayList);
            }
            detailsSeriesActivity.contentView.setVisibility(View.VISIBLE);
            detailsSeriesActivity.hideLoading();
            detailsSeriesActivity.rvSeasons = (RecyclerView) detailsSeriesActivity.findViewById(R.id.rv_seasons);
            // Orientation 0 is horizontal and the order is not reversed, so seasons lay out as a
            // single row.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(detailsSeriesActivity, 0, false);
            detailsSeriesActivity.rvSeasons.setLayoutManager(linearLayoutManager);
            detailsSeriesActivity.rvSeasons.setNestedScrollingEnabled(false);
            if (!detailsSeriesActivity.seasons.isEmpty()) {
                detailsSeriesActivity.seasonAdapter = new EpgTabAdapter(detailsSeriesActivity, detailsSeriesActivity.seasons, new SeasonClickListener(detailsSeriesActivity));
                detailsSeriesActivity.rvSeasons.setAdapter(detailsSeriesActivity.seasonAdapter);
                detailsSeriesActivity.onSeasonsReady();
                // Select the first season whose number is not "0", falling back to the first one.
                int i3 = 0;
                while (true) {
                    if (i3 >= detailsSeriesActivity.seasons.size()) {
                        i3 = 0;
                        break;
                    } else if (!"0".equals(((ItemSeasons) detailsSeriesActivity.seasons.get(i3)).getSeasonNumber())) {
                        break;
                    } else {
                        i3++;
                    }
                }
                detailsSeriesActivity.seasonNumber = ((ItemSeasons) detailsSeriesActivity.seasons.get(i3)).getSeasonNumber();
                // The highlight and the scroll are needed only when the chosen season is not the
                // first; the adapter's bounds check keeps selectedPosition inside its item list.
                if (i3 > 0) {
                    EpgTabAdapter epgTabAdapter = detailsSeriesActivity.seasonAdapter;
                    if (i3 >= 0) {
                        if (i3 < ((ArrayList) epgTabAdapter.items).size()) {
                            epgTabAdapter.selectedPosition = i3;
                            epgTabAdapter.notifyChanged();
                        }
                    } else {
                        epgTabAdapter.getClass();
                    }
                    detailsSeriesActivity.rvSeasons.scrollToPosition(i3);
                }
                // Episodes for the chosen season are shown before the restore step, which may
                // switch to another season.
                detailsSeriesActivity.showEpisodes();
                // Restoring happens when either flag is set. Then the season of lastEpisode is
                // looked up and its id stored; otherwise lastEpisodeId is cleared to null and h0
                // stays -1.
                boolean z2 = detailsSeriesActivity.restoreSelection || detailsSeriesActivity.restoreFromIntent;
                int h0 = z2 ? detailsSeriesActivity.findSeasonIndex(detailsSeriesActivity.lastEpisode) : -1;
                if (z2) {
                    ItemEpisodes lastEpisode = detailsSeriesActivity.lastEpisode;
                    if (lastEpisode != null) {
                        str = lastEpisode.getId();
                    }
                }
                detailsSeriesActivity.lastEpisodeId = str;
                // The season is switched only when the restored episode lies in a different season
                // from the default pick.
                if (h0 >= 0 && h0 != i3) {
                    detailsSeriesActivity.selectSeason(h0);
                }
                ItemEpisodes itemEpisodes;
                if (detailsSeriesActivity.rvEpisodes != null && (itemEpisodes = detailsSeriesActivity.lastEpisode) != null) {
                    // indexOf uses the episode's equals first. If that fails, the list is searched
                    // for an episode with the same non-null id; for example, a fresh object with
                    // id "77" matches the list entry whose id is "77".
                    int indexOf = detailsSeriesActivity.episodes.indexOf(itemEpisodes);
                    if (indexOf < 0) {
                        int i4 = 0;
                        while (true) {
                            if (i4 >= detailsSeriesActivity.episodes.size()) {
                                break;
                            } else if (((ItemEpisodes) detailsSeriesActivity.episodes.get(i4)).getId() != null && ((ItemEpisodes) detailsSeriesActivity.episodes.get(i4)).getId().equals(detailsSeriesActivity.lastEpisode.getId())) {
                                indexOf = i4;
                                break;
                            } else {
                                i4++;
                            }
                        }
                    }
                    if (indexOf >= 0) {
                        detailsSeriesActivity.rvEpisodes.scrollToPosition(indexOf);
                    }
                }
                // On TV boxes focus goes to the season row. When restoring, a focus task runs 450
                // ms later on focusView.
                if (DeviceUtils.isTvBox(detailsSeriesActivity)) {
                    detailsSeriesActivity.rvSeasons.requestFocus();
                    if (z2 && detailsSeriesActivity.focusView != null) {
                        detailsSeriesActivity.focusView.postDelayed(new FocusRunnable(detailsSeriesActivity, (byte) 1), 450L);
                    }
                }
            } else {
                // No seasons: only a toast is shown, and the content view set visible above stays
                // visible.
                Toasty.makeText(detailsSeriesActivity, detailsSeriesActivity.getResources().getString(R.string.err_no_data_found), 2);
            }
        }
    }

    /**
     * Called when a load begins. Each case prepares the target's progress display; themed screens
     * reset progress to 0 and post their animation task 20 ms later. Any kind not listed falls to
     * the last branch and is treated as a RamadanActivity.
     */
    @Override
    public void onStart() {
        switch (this.kind) {
            case 3:
                AddPlaylistActivity addPlaylistActivity = (AddPlaylistActivity) this.target;
                // Input is disabled even if the activity is finishing. The dialog is shown only
                // when it exists and is not already showing, so a repeated start does not show it
                // twice.
                addPlaylistActivity.setInputEnabled(false);
                if (!addPlaylistActivity.isFinishing()) {
                    Dialog dialog = addPlaylistActivity.progressDialog;
                    if (dialog != null && !dialog.isShowing()) {
                        addPlaylistActivity.progressDialog.show();
                    }
                }
                return;
            case 5:
                BlackPantherActivity blackPantherActivity = (BlackPantherActivity) this.target;
                int i = BlackPantherActivity.MODE;
                blackPantherActivity.prepareLoading();
                blackPantherActivity.findViewById(R.id.vw_serials).setVisibility(View.VISIBLE);
                blackPantherActivity.progressBar.setVisibility(View.VISIBLE);
                blackPantherActivity.progress = 0;
                blackPantherActivity.progressBar.setProgress(0);
                blackPantherActivity.handler.postDelayed(new TaskRunnable(this, (byte) 5), 20L);
                return;
            // Kinds 8, 9 and 19 only show the target activity's progress bar.
            case 8:
                ((CustomerDashboardActivity) this.target).progressBar.setVisibility(View.VISIBLE);
                return;
            case 9:
                ((CustomerLoginActivity) this.target).progressBar.setVisibility(View.VISIBLE);
                return;
            case 12:
                DetailsSeriesActivity detailsSeriesActivity = (DetailsSeriesActivity) this.target;
                int i2 = DetailsSeriesActivity.MODE;
                // Boolean.TRUE.equals treats a null setting as false, which leads to the dialog
                // path.
                if (Boolean.TRUE.equals(detailsSeriesActivity.spHelper.isShimmerDetails())) {
                    detailsSeriesActivity.contentView.setVisibility(View.GONE);
                    detailsSeriesActivity.shimmerView.setVisibility(View.VISIBLE);
                    // Old shimmer views are removed before a fresh layout is added, so repeated
                    // starts do not stack placeholders.
                    detailsSeriesActivity.shimmerView.removeAllViews();
                    View inflate = ((LayoutInflater) detailsSeriesActivity.getSystemService("layout_inflater")).inflate(R.layout.shimmer_series_page, null);
                    detailsSeriesActivity.shimmerView.addView(inflate);
                } else {
                    detailsSeriesActivity.contentView.setVisibility(View.VISIBLE);
                    if (!detailsSeriesActivity.progressDialog.isShowing()) {
                        detailsSeriesActivity.progressDialog.show();
                    }
                }
                return;
            case 14:
                ((FilterPlaylistActivity) this.target).progressDialog.show();
                return;
            case 15:
                // The spinner and hidden empty view apply only while nothing is listed, so loading
                // a later page leaves the current list on screen.
                LiveFragment liveFragment = (LiveFragment) this.target;
                if (liveFragment.liveItems.isEmpty()) {
                    liveFragment.progressBar.setVisibility(View.VISIBLE);
                    liveFragment.emptyContainer.setVisibility(View.GONE);
                    return;
                }
                return;
            case 16:
                GlossyActivity glossyActivity = (GlossyActivity) this.target;
                int i3 = GlossyActivity.DEFAULT_VALUE;
                glossyActivity.showProgressDialog();
                // The four tiles are made visible before the live progress animation is started.
                glossyActivity.findViewById(R.id.vw_live_tv).setVisibility(View.VISIBLE);
                glossyActivity.findViewById(R.id.vw_live_epg).setVisibility(View.VISIBLE);
                glossyActivity.findViewById(R.id.vw_catch_up).setVisibility(View.VISIBLE);
                glossyActivity.findViewById(R.id.vw_multiple_screen).setVisibility(View.VISIBLE);
                glossyActivity.liveProgressBar.setVisibility(View.VISIBLE);
                glossyActivity.liveProgressValue = 0;
                glossyActivity.liveProgressBar.setProgress(0);
                glossyActivity.liveHandler.postDelayed(new TaskRunnable(this, (byte) 20), 20L);
                return;
            case 17:
                HalloweenActivity halloweenActivity = (HalloweenActivity) this.target;
                int i4 = HalloweenActivity.MODE;
                halloweenActivity.prepareLoading();
                halloweenActivity.findViewById(R.id.vw_movie).setVisibility(View.VISIBLE);
                halloweenActivity.progressBar.setVisibility(View.VISIBLE);
                halloweenActivity.progress = 0;
                halloweenActivity.progressBar.setProgress(0);
                halloweenActivity.handler.postDelayed(new TaskRunnable(this, (byte) 25), 20L);
                return;
            case 19:
                ((LauncherActivity) this.target).progressBar.setVisibility(View.VISIBLE);
                return;
            case 23:
                MovieUiActivity movieUiActivity = (MovieUiActivity) this.target;
                int i5 = MovieUiActivity.MODE;
                movieUiActivity.prepareLoading();
                movieUiActivity.findViewById(R.id.vw_movie).setVisibility(View.VISIBLE);
                movieUiActivity.progressBar.setVisibility(View.VISIBLE);
                movieUiActivity.progress = 0;
                movieUiActivity.progressBar.setProgress(0);
                movieUiActivity.handler.postDelayed(new DelayedPlay(this, (byte) 10), 20L);
                return;
            default:
                RamadanActivity ramadanActivity = (RamadanActivity) this.target;
                int i6 = RamadanActivity.MODE;
                ramadanActivity.prepareLoading();
                ramadanActivity.findViewById(R.id.vw_movie).setVisibility(View.VISIBLE);
                ramadanActivity.progressBar.setVisibility(View.VISIBLE);
                ramadanActivity.progress = 0;
                ramadanActivity.progressBar.setProgress(0);
                ramadanActivity.handler.postDelayed(new DelayedPlay(this, (byte) 22), 20L);
                return;
        }
    }

    
    /**
     * Clears castSession on any state value unless the activity is finishing.
     */
    @Override 
    public void onStateChanged(CastSession session, int i) {
        CastPlayer castConnection = (CastPlayer) session;
        ExoPlayerLiveActivity exoPlayerLiveActivity = (ExoPlayerLiveActivity) this.target;
        if (exoPlayerLiveActivity.isFinishing()) {
            return;
        }
        exoPlayerLiveActivity.castSession = null;
    }

    /**
     * Sends a request whose path is "/" plus the configured value. A payload, when given, is
     * appended after "?" as standard Base64 with padding; for example, bytes {1, 2, 3} become
     * "AQID".
     */
    public final void sendRequest(Output output, byte[] bArr) {
        TraceSection.begin();
        try {
            String path = "/".concat((String) ((RequestSession) this.target).config.value);
            // hasQuery is set when a payload is present and is not cleared here.
            if (bArr != null) {
                ((RequestSession) this.target).hasQuery = true;
                path = path + "?" + BaseEncoding.base64().encode(bArr);
            }
            // Sending under the connection's lock serialises concurrent sends on the same
            // connection.
            synchronized (((RequestSession) this.target).connection.lock) {
                ((RequestSession) this.target).connection.send(output, path);
            }
        } catch (Throwable th) {
            // On failure TraceSection.current is still read, and any error from that read is added
            // as suppressed to the original, which is then rethrown.
            try {
                TraceSection.current.getClass();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        TraceSection.current.getClass();
    }

    @Override
    public void onStarted(CastSession session) {
        CastPlayer castConnection = (CastPlayer) session;
    }

    @Override 
    public void onSeek(CastSession session, int i) {
        CastPlayer castConnection = (CastPlayer) session;
    }

    /**
     * Kind 18 returns the text of the wrapped JSONObject; getClass serves as a null check on that
     * text. Every other kind uses Object's default text.
     */
    @Override 
    public String toString() {
        switch (this.kind) {
            case 18:
                String obj = ((JSONObject) this.target).toString();
                obj.getClass();
                return obj;
            default:
                return super.toString();
        }
    }

    /**
     * The session is recorded whenever the activity is live. Only when playing becomes true is
     * local playback paused, if it is running, and the current stream sent to the cast device.
     */
    @Override 
    public void onPlayingChanged(CastSession session, boolean z) {
        CastPlayer castConnection = (CastPlayer) session;
        ExoPlayerLiveActivity exoPlayerLiveActivity = (ExoPlayerLiveActivity) this.target;
        if (!exoPlayerLiveActivity.isFinishing()) {
            exoPlayerLiveActivity.castSession = castConnection;
            if (z) {
                Dialog2 livePlayer = exoPlayerLiveActivity.player;
                if (livePlayer != null && livePlayer.isPlaying()) {
                    exoPlayerLiveActivity.player.setPlayWhenReady(false);
                }
                exoPlayerLiveActivity.castCurrentStream();
            }
        }
    }

    /**
     * Locks on the class, the same lock getInstance uses. The flag is written first, and turning
     * it off also removes the four stored identifier and creation-time keys.
     */
    public final void updatePaidOptions(boolean z) {
        synchronized (ListenerDispatcher.class) {
            RtspListener listener = (RtspListener) this.target;
            listener.putBoolean(z, "paidv2_publisher_option");
            if (!z) {
                listener.remove("paidv2_creation_time");
                listener.remove("paidv2_id");
                listener.remove("vendor_scoped_gpid_v2_id");
                listener.remove("vendor_scoped_gpid_v2_creation_time");
            }
        }
    }

    public float getVerticalScrollFactor() {
        Context context = ((NestedScrollView) this.target).getContext();
        // The platform's scaled vertical factor is negated, so the sign of the result is the
        // opposite of the ViewConfiguration value.
        return -ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(context), context);
    }

    /**
     * Unlike onPlayingChanged, this pauses local playback and starts casting with no condition
     * beyond the activity not finishing.
     */
    @Override 
    public final void onInfo(CastSession session, String info) {
        CastPlayer castConnection = (CastPlayer) session;
        ExoPlayerLiveActivity exoPlayerLiveActivity = (ExoPlayerLiveActivity) this.target;
        if (exoPlayerLiveActivity.isFinishing()) {
            return;
        }
        exoPlayerLiveActivity.castSession = castConnection;
        Dialog2 livePlayer = exoPlayerLiveActivity.player;
        if (livePlayer != null && livePlayer.isPlaying()) {
            exoPlayerLiveActivity.player.setPlayWhenReady(false);
        }
        exoPlayerLiveActivity.castCurrentStream();
    }

    @Override 
    public void onStopped(CastSession session) {
        CastPlayer castConnection = (CastPlayer) session;
    }

    /**
     * Login result. Success needs both s and s1 to be "1". A failure shows str, or "Login failed"
     * when str is null or empty. Progress and isBusy are reset first, so another attempt can start
     * after either outcome.
     */
    @Override
    public void onEnd(String s, String s1, String str, String str2, String str3, String str4, String str5) {
        CustomerLoginActivity customerLoginActivity = (CustomerLoginActivity) this.target;
        if (customerLoginActivity.isFinishing()) {
            return;
        }
        customerLoginActivity.progressBar.setVisibility(View.GONE);
        customerLoginActivity.isBusy = false;
        if (!"1".equals(s) || !"1".equals(s1)) {
            Toast.makeText(customerLoginActivity, (str == null || str.isEmpty()) ? "Login failed" : str, Toast.LENGTH_SHORT).show();
            return;
        }
        // The four customer values are saved before the sync is triggered, so the sync starts with
        // the new customer stored.
        customerLoginActivity.sessionManager.saveCustomer(str2, str3, str4, str5);
        RemoteTask.triggerSync(customerLoginActivity.getApplicationContext(), true);
        Intent intent = new Intent(customerLoginActivity, CustomerDashboardActivity.class);
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, and the login screen also finishes itself
        // after launching the dashboard.
        intent.setFlags(67108864);
        customerLoginActivity.startActivity(intent);
        customerLoginActivity.finish();
    }

    @Override
    public void onEnd(String status, String message, ArrayList list) {
        switch (this.kind) {
            case 3:
                AddPlaylistActivity addPlaylistActivity = (AddPlaylistActivity) this.target;
                if (addPlaylistActivity.isFinishing()) {
                    return;
                }
                Dialog dialog = addPlaylistActivity.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    // dismiss can throw IllegalArgumentException when the dialog's window is no
                    // longer attached; that case is ignored so the result is still handled.
                    try {
                        addPlaylistActivity.progressDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                    }
                }
                if ("1".equals(status)) {
                    // A success with no items re-enables the inputs and reports that no data was
                    // found instead of logging in.
                    if (list.isEmpty()) {
                        addPlaylistActivity.setInputEnabled(true);
                        Toasty.makeText(addPlaylistActivity, addPlaylistActivity.getString(R.string.err_no_data_found), 0);
                        return;
                    }
                    addPlaylistActivity.playlistHelper.saveAll(list);
                    // Boolean.FALSE.equals means a null isEdit is treated as an edit, which skips
                    // the insert. A new user stores the typed name in three fields, with the URL
                    // and type "playlist", and the returned id becomes the current user.
                    if (Boolean.FALSE.equals(addPlaylistActivity.isEdit)) {
                        String s2 = addPlaylistActivity.dbHelper.insertUser(new ItemUsersDB("", addPlaylistActivity.etName.getText().toString(), addPlaylistActivity.etName.getText().toString(), addPlaylistActivity.etName.getText().toString(), addPlaylistActivity.etUrl.getText().toString(), "playlist"));
                        addPlaylistActivity.spHelper.setUserId(s2);
                    }
                    addPlaylistActivity.spHelper.setLoginType("playlist");
                    addPlaylistActivity.spHelper.setAnyName(addPlaylistActivity.etName.getText().toString());
                    Toast.makeText(addPlaylistActivity, "Login successfully.", Toast.LENGTH_SHORT).show();
                    addPlaylistActivity.startActivity(new Intent(addPlaylistActivity, PlaylistActivity.class).setFlags(67108864));
                    addPlaylistActivity.finish();
                    return;
                }
                addPlaylistActivity.setInputEnabled(true);
                Toasty.makeText(addPlaylistActivity, message, 0);
                return;
            default:
                CustomerDashboardActivity customerDashboardActivity = (CustomerDashboardActivity) this.target;
                if (customerDashboardActivity.isFinishing()) {
                    return;
                }
                customerDashboardActivity.progressBar.setVisibility(View.GONE);
                // Only a successful result with items stores the trial password and fills the
                // list. Click and long-click each get a CustomerItemClickHandler wrapping this
                // dispatcher.
                if ("1".equals(status) && !list.isEmpty()) {
                    SettingsSession settingsSession = customerDashboardActivity.preferences;
                    String str2 = customerDashboardActivity.trialPassword;
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) settingsSession.editor;
                    editor.putString("customer_trial_password", str2);
                    editor.apply();
                    Adapter adapter = new Adapter(customerDashboardActivity, list);
                    adapter.clickListener = new CustomerItemClickHandler(this);
                    adapter.longClickListener = new CustomerItemClickHandler(this);
                    customerDashboardActivity.trialsList.setAdapter(adapter);
                    return;
                }
                // A success with no items shows the server message or "No trials found". Any other
                // status shows the message or the generic server error.
                if ("1".equals(status)) {
                    Toast.makeText(customerDashboardActivity, message == null || message.isEmpty() ? "No trials found" : message, Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(customerDashboardActivity, message == null || message.isEmpty() ? customerDashboardActivity.getString(R.string.err_server_not_connected) : message, Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override
    public void onEnd(String status, ArrayList list) {
        switch (this.kind) {
            case 14:
                FilterPlaylistActivity filterPlaylistActivity = (FilterPlaylistActivity) this.target;
                if (filterPlaylistActivity.isFinishing()) {
                    return;
                }
                filterPlaylistActivity.progressDialog.dismiss();
                if ("1".equals(status)) {
                    if (list.isEmpty()) {
                        filterPlaylistActivity.updateEmptyState();
                        return;
                    }
                    filterPlaylistActivity.playlists.addAll(list);
                    // The first category is selected and becomes the current name; after the
                    // addAll the name is read from the first entry of playlists.
                    filterPlaylistActivity.playlistName = ((ItemCat) list.get(0)).getName();
                    filterPlaylistActivity.playlistAdapter = new CategoryAdapter(filterPlaylistActivity, filterPlaylistActivity.playlists, new PlaylistClickListener(filterPlaylistActivity, (byte) 2));
                    filterPlaylistActivity.catRecyclerView.setAdapter(filterPlaylistActivity.playlistAdapter);
                    filterPlaylistActivity.playlistAdapter.select(0);
                    filterPlaylistActivity.playlistName = ((ItemCat) filterPlaylistActivity.playlists.get(0)).getName();
                    filterPlaylistActivity.selectedIndex = 0;
                    filterPlaylistActivity.catNameView.setText(filterPlaylistActivity.playlistName);
                    // If the first category is flagged as adult, a gate dialog runs before
                    // loading; otherwise its playlists load at once.
                    if (StreamUtils.isAdultContent(((ItemCat) filterPlaylistActivity.playlists.get(0)).getName(), null)) {
                        DialogHelper.showChildCountDialog(filterPlaylistActivity, filterPlaylistActivity.selectedIndex, new PlaylistClickListener(filterPlaylistActivity, (byte) 3));
                    } else {
                        filterPlaylistActivity.loadPlaylists();
                    }
                    EditText editText = (EditText) filterPlaylistActivity.findViewById(R.id.edt_search);
                    if (editText != null) {
                        editText.setHint(R.string.search_categories);
                    }
                    ExitHelper.setupSearch(editText, filterPlaylistActivity.catRecyclerView, filterPlaylistActivity.playlistAdapter, filterPlaylistActivity, null);
                    return;
                }
                filterPlaylistActivity.updateEmptyState();
                return;
            default:
                LiveFragment liveFragment = (LiveFragment) this.target;
                // Nothing happens while c() returns null, not even hiding the spinner.
                if (liveFragment.c() != null) {
                    liveFragment.progressBar.setVisibility(View.GONE);
                    Boolean bool = Boolean.TRUE;
                    // Once isOver is TRUE, later results are ignored and isLoading is left as it
                    // is.
                    if (!bool.equals(liveFragment.isOver)) {
                        if ("1".equals(status)) {
                            if (list.isEmpty()) {
                                // An empty successful page marks the list as finished, so no
                                // further pages are requested.
                                liveFragment.isOver = bool;
                                liveFragment.updateEmptyState();
                            } else {
                                liveFragment.liveItems.addAll(list);
                                liveFragment.page++;
                                // Types 1 to 3 come whole in the first page: paging ends there.
                                if (liveFragment.selectedCategory != 0) liveFragment.isOver = bool;
                                // While isScroll is FALSE, a new adapter is built for the first
                                // page. Later pages reuse it and report the range of items just
                                // appended.
                                if (Boolean.FALSE.equals(liveFragment.hasLiveLoaded)) {
                                    ChannelListAdapter channelListAdapter = new ChannelListAdapter(liveFragment.G(), liveFragment.liveItems, new LiveCallback(liveFragment, (byte) 3));
                                    liveFragment.streamAdapter = channelListAdapter;
                                    channelListAdapter.clickHandler = new LiveCallback(liveFragment, (byte) 4);
                                    liveFragment.liveRecyclerView.setAdapter(channelListAdapter);
                                    liveFragment.liveRecyclerView.requestFocus();
                                    liveFragment.updateEmptyState();
                                } else {
                                    ContentController contentController = liveFragment.streamAdapter;
                                    // The inserted range starts at the old size. For example, 40
                                    // items after appending 20 report 20 items starting at
                                    // position 20.
                                    contentController.observable.notifyInserted(liveFragment.liveItems.size() - list.size(), list.size());
                                }
                                int i = liveFragment.selectedCategory;
                                // For categories 1 and 2, hidden streams are cached after each
                                // page.
                                if (i == 1 || i == 2) {
                                    ContentLockHelper.cacheHiddenStreams(1, liveFragment.c(), null);
                                }
                            }
                        } else {
                            liveFragment.updateEmptyState();
                        }
                        // isLoading is cleared after both success and failure, so the next page
                        // can be requested.
                        liveFragment.isLoading = Boolean.FALSE;
                    }
                }
                return;
        }
    }

    /**
     * Result for the themed home screens. "1" schedules a refresh 10 ms later, saves today's date
     * under the screen's key and marks the status as not failed. Any other status clears the date,
     * marks it failed and hides progress; "3" shows the server text s1, and other codes show the
     * generic server error.
     */
    @Override
    public void onEnd(String s, String s1) {
        switch (this.kind) {
            // BlackPantherActivity tracks its last update under "date_series".
            case 5:
                BlackPantherActivity blackPantherActivity = (BlackPantherActivity) this.target;
                if (blackPantherActivity.isFinishing()) {
                    return;
                }
                int i = BlackPantherActivity.MODE;
                blackPantherActivity.finishLoading();
                if ("1".equals(s)) {
                    blackPantherActivity.handler.postDelayed(new DelayedSave(blackPantherActivity, (byte) 4), 10L);
                    blackPantherActivity.spHelper.saveCurrentDate("date_series");
                    blackPantherActivity.updateStatus(StringUtils.isDateSaved(blackPantherActivity.spHelper, "date_series"), "date_series", Boolean.FALSE);
                    Toast.makeText(blackPantherActivity, blackPantherActivity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                    return;
                }
                blackPantherActivity.spHelper.clearString("date_series");
                Boolean bool = Boolean.TRUE;
                blackPantherActivity.updateStatus(StringUtils.isDateSaved(blackPantherActivity.spHelper, "date_series"), "date_series", bool);
                blackPantherActivity.progressBar.setVisibility(View.GONE);
                if ("3".equals(s)) {
                    Toasty.makeText(blackPantherActivity, bool, s1, 0);
                    return;
                } else {
                    Toast.makeText(blackPantherActivity, blackPantherActivity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                    return;
                }
            // GlossyActivity uses "date_tv" and its own session manager and progress bar.
            case 16:
                GlossyActivity glossyActivity = (GlossyActivity) this.target;
                if (glossyActivity.isFinishing()) {
                    return;
                }
                int i2 = GlossyActivity.DEFAULT_VALUE;
                glossyActivity.dismissProgressDialog();
                if ("1".equals(s)) {
                    glossyActivity.liveProgressBar.setProgress(glossyActivity.liveProgressValue);
                    glossyActivity.liveHandler.postDelayed(new ProgressRunnable(glossyActivity, (byte) 1), 10L);
                    glossyActivity.sessionManager.saveCurrentDate("date_tv");
                    glossyActivity.updateAutoRenewDate(StringUtils.isDateSaved(glossyActivity.sessionManager, "date_tv"), "date_tv", Boolean.FALSE);
                    Toast.makeText(glossyActivity, glossyActivity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                    return;
                }
                glossyActivity.sessionManager.clearString("date_tv");
                Boolean bool2 = Boolean.TRUE;
                glossyActivity.updateAutoRenewDate(StringUtils.isDateSaved(glossyActivity.sessionManager, "date_tv"), "date_tv", bool2);
                glossyActivity.liveProgressBar.setVisibility(View.GONE);
                if ("3".equals(s)) {
                    Toasty.makeText(glossyActivity, bool2, s1, 0);
                    return;
                } else {
                    Toast.makeText(glossyActivity, glossyActivity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                    return;
                }
            // Kinds 17, 23 and the default branch share the "date_movies" key, so each of these
            // screens records under the same date.
            case 17:
                HalloweenActivity halloweenActivity = (HalloweenActivity) this.target;
                if (halloweenActivity.isFinishing()) {
                    return;
                }
                int i3 = HalloweenActivity.MODE;
                halloweenActivity.finishLoading();
                if ("1".equals(s)) {
                    halloweenActivity.handler.postDelayed(new HalloweenRefreshRunnable(halloweenActivity, (byte) 0), 10L);
                    halloweenActivity.spHelper.saveCurrentDate("date_movies");
                    halloweenActivity.updateStatus(StringUtils.isDateSaved(halloweenActivity.spHelper, "date_movies"), "date_movies", Boolean.FALSE);
                    Toast.makeText(halloweenActivity, halloweenActivity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                    return;
                }
                halloweenActivity.spHelper.clearString("date_movies");
                Boolean bool3 = Boolean.TRUE;
                halloweenActivity.updateStatus(StringUtils.isDateSaved(halloweenActivity.spHelper, "date_movies"), "date_movies", bool3);
                halloweenActivity.progressBar.setVisibility(View.GONE);
                if ("3".equals(s)) {
                    Toasty.makeText(halloweenActivity, bool3, s1, 0);
                    return;
                } else {
                    Toast.makeText(halloweenActivity, halloweenActivity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                    return;
                }
            case 23:
                MovieUiActivity movieUiActivity = (MovieUiActivity) this.target;
                if (movieUiActivity.isFinishing()) {
                    return;
                }
                int i4 = MovieUiActivity.MODE;
                movieUiActivity.finishLoading();
                if ("1".equals(s)) {
                    movieUiActivity.handler.postDelayed(new MovieUiRefreshRunnable(movieUiActivity, (byte) 1), 10L);
                    movieUiActivity.spHelper.saveCurrentDate("date_movies");
                    movieUiActivity.updateStatus(StringUtils.isDateSaved(movieUiActivity.spHelper, "date_movies"), "date_movies", Boolean.FALSE);
                    Toast.makeText(movieUiActivity, movieUiActivity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                    return;
                }
                movieUiActivity.spHelper.clearString("date_movies");
                Boolean bool4 = Boolean.TRUE;
                movieUiActivity.updateStatus(StringUtils.isDateSaved(movieUiActivity.spHelper, "date_movies"), "date_movies", bool4);
                movieUiActivity.progressBar.setVisibility(View.GONE);
                if ("3".equals(s)) {
                    Toasty.makeText(movieUiActivity, bool4, s1, 0);
                    return;
                } else {
                    Toast.makeText(movieUiActivity, movieUiActivity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                RamadanActivity ramadanActivity = (RamadanActivity) this.target;
                if (ramadanActivity.isFinishing()) {
                    return;
                }
                int i5 = RamadanActivity.MODE;
                ramadanActivity.finishLoading();
                if ("1".equals(s)) {
                    ramadanActivity.handler.postDelayed(new RamadanRefreshRunnable(ramadanActivity, (byte) 0), 10L);
                    ramadanActivity.spHelper.saveCurrentDate("date_movies");
                    ramadanActivity.updateStatus(StringUtils.isDateSaved(ramadanActivity.spHelper, "date_movies"), "date_movies", Boolean.FALSE);
                    Toast.makeText(ramadanActivity, ramadanActivity.getString(R.string.added_success), Toast.LENGTH_SHORT).show();
                    return;
                }
                ramadanActivity.spHelper.clearString("date_movies");
                Boolean bool5 = Boolean.TRUE;
                ramadanActivity.updateStatus(StringUtils.isDateSaved(ramadanActivity.spHelper, "date_movies"), "date_movies", bool5);
                ramadanActivity.progressBar.setVisibility(View.GONE);
                if ("3".equals(s)) {
                    Toasty.makeText(ramadanActivity, bool5, s1, 0);
                    return;
                } else {
                    Toast.makeText(ramadanActivity, ramadanActivity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }

    /**
     * Launcher check. "1" continues to the LauncherTask. On any other status the task still runs
     * when the "is_about" preference is true; otherwise a server error screen is shown.
     */
    @Override
    public void onEnd(String s, String s1, String str) {
        LauncherActivity launcherActivity = (LauncherActivity) this.target;
        if (launcherActivity.isFinishing()) {
            return;
        }
        launcherActivity.progressBar.setVisibility(View.GONE);
        if ("1".equals(s)) {
            new LauncherTask(launcherActivity, launcherActivity).execute();
            return;
        }
        Boolean bool2 = Boolean.TRUE;
        if (StringUtil.getBoolean((SharedPreferences) launcherActivity.spHelper.preferences, "is_about", false, bool2)) {
            new LauncherTask(launcherActivity, launcherActivity).execute();
        } else {
            launcherActivity.showError(launcherActivity.getString(R.string.err_server_error), launcherActivity.getString(R.string.err_server_not_connected));
        }
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is thrown unchanged.
     * The RuntimeException return type lets callers write throw rethrow(th) so the compiler sees
     * the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
