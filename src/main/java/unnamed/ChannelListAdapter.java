/*
 * Binds a list of live channels into rows that show the name, an optional channel number, a
 * favourite mark, the current EPG title and a logo, and routes taps to a click handler, a search
 * host or an options dialog. The constructor reads the login session once. Only "one_ui" and
 * "stream" logins enable EPG and catch-up, and only they build the cache key that ties the EPG
 * memory cache to server, user and expiry. Rows that miss the EPG cache queue their stream id in
 * pendingStreamIds and re-post refreshRunnable. updateVisibleTitle writes a title back into
 * whichever attached row still shows that stream id. Favourites are read from the local database
 * the first time they are needed and then kept in memory.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.nemosofts.material.ImageViewRound;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.z4iptv.player.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lantevik.streambox.activity.SearchActivity;
import lantevik.streambox.item.ItemChannel;

public final class ChannelListAdapter extends ContentController {
    /**
     * Shared by every adapter instance: three daemon worker threads run the EPG fetch tasks.
     */
    public static final ExecutorService executor = Executors.newFixedThreadPool(3, new DaemonThreadFactory((byte) 1));
    /**
     * Keys of fetches already queued; every access synchronizes on the set itself, so a key is
     * submitted at most once while it is present.
     */
    public static final HashSet inFlightKeys = new HashSet();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Filled by cacheChannelInfo with string arrays of url, user, password, expiry and key,
     * indexed by the cache key.
     */
    public static final ConcurrentHashMap imageCache = new ConcurrentHashMap();
    /** The player API servers by cache key, as the EPG lookup reads them. */
    public static final ConcurrentHashMap servers = imageCache;
    /**
     * EPG events keyed by cache key plus stream id, looked up together with the adapter's expiry.
     */
    public static final VariantHolder memoryCache = new VariantHolder(new TaggedDispatcher((byte) 5));
    public final ArrayList channels;
    public final ItemClickListener callbacks;
    public final Context context;
    public final int columnWidth;
    public final boolean catchUpEnabled;
    public final long expiry;
    public final boolean epgEnabled;
    public final String cacheKey;
    public final String baseUrl;
    public final String username;
    public final String password;
    public final boolean showChannelNumbers;
    public RecyclerView recyclerView;
    public LiveTvCallback listener;
    public HashSet favouriteIds;
    public LocalDatabase favouritesDb;
    public ChannelSearchListener searchHost;
    public ChannelClickHandler clickHandler;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stream ids whose rows missed the EPG cache; insertion order is kept and duplicates collapse
     * to one entry.
     */
    public final LinkedHashSet pendingStreamIds = new LinkedHashSet();
    /**
     * Posted with a 300 ms delay from onBindViewHolder and removed again on detach.
     */
    public final DialogDismissListener refreshRunnable;

    public ChannelListAdapter(Context context, ArrayList channels, ItemClickListener callbacks) {
        this.refreshRunnable = new DialogDismissListener(this, (byte) 1);
        this.channels = channels;
        this.callbacks = callbacks;
        this.context = context;
        boolean isTvBox = DeviceUtils.isTvBox(context);
        // Passes 8 for a TV box in landscape, 7 for other landscape devices and 3 in portrait; the
        // result also sizes each row and its square logo.
        this.columnWidth = DeviceUtils.getColumnWidth(context, DeviceUtils.isLandscape(context) ? isTvBox ? 8 : 7 : 3, 0);
        SettingsSession session = new SettingsSession(context, (byte) 1);
        String loginType = session.getLoginType();
        // Only these two login types get EPG, catch-up and server credentials; every other type
        // leaves the URL, user and password empty.
        boolean isApiLogin = "one_ui".equals(loginType) || "stream".equals(loginType);
        this.catchUpEnabled = isApiLogin;
        this.epgEnabled = isApiLogin;
        this.baseUrl = isApiLogin ? session.getServerUrl("player_api.php") : "";
        this.username = isApiLogin ? session.getUsername() : "";
        this.password = isApiLogin ? session.getPassword() : "";
        long expiryTime = 0L;
        if (isApiLogin) {
            try {
                // A missing or non-numeric expiry date leaves expiry at 0 instead of failing
                // construction.
                expiryTime = Long.parseLong(session.getExpDate());
            } catch (Exception e) {
            }
        }
        this.expiry = expiryTime;
        // For example, base url B, user "u" and expiry 0 give "B|u|0|"; stream ids are appended to
        // this to key the EPG cache.
        this.cacheKey = this.baseUrl + "|" + this.username + "|" + this.expiry + "|";
        if (this.epgEnabled) {
            cacheChannelInfo(this.cacheKey, this.baseUrl, this.username, this.password, this.expiry);
        }
        boolean showNumbers = false;
        try {
            // The stored preference is passed as the default to the override lookup; any failure
            // leaves channel numbers off.
            showNumbers = session.getOverrides().overrideBoolean("show_ch_num", ((SharedPreferences) session.preferences).getBoolean("show_ch_num", false));
        } catch (Exception e) {
        }
        this.showChannelNumbers = showNumbers;
        initAdapter();
    }

    public final void initAdapter() {
        // Ids come from getItemId, which returns the position, so an id follows a row's position
        // rather than its channel.
        setHasStableIds(true);
    }

    /**
     * Registers server credentials under the key. An empty or null url stores nothing, and a null
     * user or password is stored as an empty string.
     */
    public static void cacheChannelInfo(String key, String url, String user, String pass, long expiry) {
        if (url == null || url.isEmpty()) {
            return;
        }
        imageCache.put(key, new String[]{url, user == null ? "" : user, pass == null ? "" : pass, String.valueOf(expiry), key});
    }

    /**
     * A cached EPG event goes straight to the callback on the calling thread; otherwise one
     * background fetch is queued per joined key.
     */
    public static void fetchImage(String cacheKey, String streamId, long expiry, ClockLabelUpdater callback) {
        EpgEvent cachedValue = memoryCache.getCachedValue(cacheKey + streamId, expiry);
        if (cachedValue != null) {
            callback.accept(cachedValue);
            return;
        }
        String joinKey = StringUtils.joinKey(cacheKey, streamId);
        synchronized (inFlightKeys) {
            // add returns false when the key is already queued, so a second caller gets no
            // callback from this call.
            if (!inFlightKeys.add(joinKey)) {
                return;
            }
        }
        try {
            executor.execute(new ImageFetchTask(joinKey, expiry, callback));
        } catch (Exception e) {
            // If the executor rejects the task, the key is released so a later call can try again.
            synchronized (inFlightKeys) {
                inFlightKeys.remove(joinKey);
            }
        }
    }

    /**
     * Out-of-range positions are ignored. A set clickHandler takes priority. Next, a search host
     * that matches the channel opens the count dialog. Otherwise the options menu is shown.
     */
    public final void onChannelClicked(int i) {
        if (i < 0 || i >= this.channels.size()) {
            return;
        }
        ItemChannel itemChannel = (ItemChannel) this.channels.get(i);
        if (this.clickHandler != null) {
            this.clickHandler.handleClick(itemChannel, new PostAction(this, itemChannel, (byte) 2));
            return;
        }
        if (this.searchHost != null) {
            SearchActivity searchActivity = this.searchHost.activity;
            if (searchActivity.matchesChannel(itemChannel)) {
                DialogHelper.showChildCountDialog(this.context, i, new MultiTaskAdapter(this, itemChannel, (byte) 0));
                return;
            }
        }
        showChannelMenu(itemChannel);
    }

    public final boolean isFavourite(String streamId) {
        boolean contains;
        // The favourites set is loaded once. If loading throws, the set keeps whatever it had read
        // so far and is not reloaded, because it is no longer null.
        if (this.favouriteIds == null) {
            this.favouriteIds = new HashSet();
            try {
                if (this.favouritesDb == null) {
                    this.favouritesDb = new LocalDatabase(this.context);
                }
                Iterator it = this.favouritesDb.getLiveFavorites("fav_live", false).iterator();
                while (it.hasNext()) {
                    this.favouriteIds.add(((ItemChannel) it.next()).getStreamID());
                }
            } catch (Exception e) {
            }
        }
        if (streamId != null) {
            contains = this.favouriteIds.contains(streamId);
        } else {
            contains = false;
        }
        return contains;
    }

    /**
     * Item 0 always toggles the favourite. Item 1 is catch-up, present only when the login allows
     * it and the channel's archive flag is 1. The listener receives both flags so it can map the
     * chosen index.
     */
    public final void showChannelMenu(ItemChannel itemChannel) {
        boolean isFavourite = isFavourite(itemChannel.getStreamID());
        boolean canCatchUp = this.catchUpEnabled && itemChannel.getTvArchive() == 1;
        ArrayList arrayList = new ArrayList();
        arrayList.add(this.context.getString(isFavourite ? R.string.p2_remove_favourite : R.string.p2_add_favourite));
        if (canCatchUp) {
            arrayList.add(this.context.getString(R.string.p2_catch_up));
        }
        try {
            // A channel with an empty name gets the generic options title. Any exception while
            // building or showing the dialog is swallowed.
            AlertDialogBuilder builder = new AlertDialogBuilder(this.context, R.style.ThemeDialog).setTitle(itemChannel.getName().isEmpty() ? this.context.getString(R.string.p2_channel_options) : itemChannel.getName());
            builder.setItems((CharSequence[]) arrayList.toArray(new String[0]), new ChannelFavouriteListener(this, itemChannel, isFavourite, canCatchUp));
            builder.setNegativeButton(R.string.cancel, new DismissClickListener((byte) 0)).show();
        } catch (Exception e) {
        }
    }

    /**
     * Hides the rating view when the trimmed title is blank; title must not be null, since trim is
     * called on it.
     */
    public static void bindTitle(ChannelViewHolder channelViewHolder, String title) {
        if (title.trim().isEmpty()) {
            channelViewHolder.ratingView.setVisibility(View.GONE);
        } else {
            channelViewHolder.ratingView.setText(title.trim());
            channelViewHolder.ratingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int getItemCount() {
        return this.channels.size();
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolderBase, int i) {
        ChannelViewHolder channelViewHolder = (ChannelViewHolder) viewHolderBase;
        ItemChannel itemChannel = (ItemChannel) this.channels.get(i);
        // posterUrl holds the stream id so that recycling and later title updates can find this
        // row.
        channelViewHolder.posterUrl = itemChannel.getStreamID();
        View view = channelViewHolder.container;
        ImageViewRound imageViewRound = channelViewHolder.posterView;
        TextView textView = channelViewHolder.titleView;
        if (itemChannel.getName().isEmpty()) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            if (this.showChannelNumbers) {
                String num = itemChannel.getNum();
                String text = num == null ? "" : num.trim();
                if (text.isEmpty()) {
                    // With an empty number, the position plus one is shown, so position 4 shows
                    // "5".
                    text = i >= 0 ? String.valueOf(i + 1) : "";
                }
                CharSequence title = itemChannel.getName();
                if (text != null && !text.isEmpty()) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
                    int length = spannableStringBuilder.length();
                    // The number is set in monospace, in a fixed colour and at 85 percent size,
                    // followed by two spaces and the name, e.g. "5  News".
                    spannableStringBuilder.setSpan(new TypefaceSpan("monospace"), 0, length, 33);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(-1275068417), 0, length, 33);
                    spannableStringBuilder.setSpan(new RelativeSizeSpan(0.85f), 0, length, 33);
                    title = spannableStringBuilder.append("  ").append((CharSequence) (title != null ? title : ""));
                }
                textView.setText(title);
            } else {
                // getNum must not be null here; number "12" and name "News" give "12  News".
                textView.setText(itemChannel.getNum().isEmpty() ? itemChannel.getName() : itemChannel.getNum() + "  " + itemChannel.getName());
            }
        }
        // 0 and 8 are View.VISIBLE and View.GONE.
        channelViewHolder.favouriteIcon.setVisibility(isFavourite(itemChannel.getStreamID()) ? 0 : 8);
        if (channelViewHolder.badgeView != null) {
            channelViewHolder.badgeView.setVisibility(View.GONE);
        }
        if (channelViewHolder.ratingView != null) {
            String streamID = itemChannel.getStreamID();
            // isDigitsOnly returns true for an empty string, so the separate isEmpty check is what
            // rejects empty ids.
            if (!this.epgEnabled || itemChannel.getName().isEmpty() || streamID == null || !TextUtils.isDigitsOnly(streamID) || streamID.isEmpty()) {
                channelViewHolder.ratingView.setVisibility(View.GONE);
            } else {
                String channelKey = StringUtils.appendKey(new StringBuilder(), this.cacheKey, streamID);
                long expiry = this.expiry;
                EpgEvent cachedValue = memoryCache.getCachedValue(channelKey, expiry);
                if (cachedValue != null) {
                    bindTitle(channelViewHolder, cachedValue.title);
                } else {
                    channelViewHolder.ratingView.setVisibility(View.GONE);
                    // Each bind that misses the cache removes and re-posts the runnable, so it
                    // runs once, 300 ms after the last miss, with all missed ids gathered in the
                    // set.
                    this.pendingStreamIds.add(streamID);
                    // Debounce EPG loading while the list is scrolling
                    this.handler.removeCallbacks(this.refreshRunnable);
                    this.handler.postDelayed(this.refreshRunnable, 300L);
                }
            }
        }
        try {
            String streamIcon = itemChannel.getStreamIcon();
            if (streamIcon != null && !streamIcon.isEmpty()) {
                ImageRequest request = ImageLoader.get().load(streamIcon);
                request.noFade();
                int size = this.columnWidth;
                // The logo is decoded as a square at the column width, centre-cropped and never
                // enlarged. The same placeholder shows while loading, on error, when there is no
                // icon, and when the request throws.
                request.data.resize(size, size);
                request.centerCrop();
                request.onlyScaleDown();
                request.placeholder(R.drawable.placeholder_live);
                request.error(R.drawable.placeholder_live);
                request.into(imageViewRound, null);
            } else {
                imageViewRound.setImageResource(R.drawable.placeholder_live);
            }
        } catch (Exception e) {
            imageViewRound.setImageResource(R.drawable.placeholder_live);
        }
        // Listeners are set again on every bind so they refer to the holder now showing this row.
        view.setOnClickListener(new ClickDispatcher(this, channelViewHolder, (byte) 7));
        view.setOnLongClickListener(new ItemLongClickListener(this, channelViewHolder, (byte) 0));
        view.setOnKeyListener(new ItemKeyListener(this, channelViewHolder, (byte) 0));
    }

    @Override
    public final ViewHolderBase onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = StringUtil.inflate(viewGroup, R.layout.row_list_live, viewGroup, false);
        return new ChannelViewHolder(view, this.columnWidth);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
        // Stops the pending refresh and forgets queued ids so nothing runs against a detached
        // list.
        this.handler.removeCallbacks(this.refreshRunnable);
        this.pendingStreamIds.clear();
    }

    @Override
    public final void onViewRecycled(ViewHolderBase viewHolderBase) {
        ChannelViewHolder channelViewHolder = (ChannelViewHolder) viewHolderBase;
        if (channelViewHolder.posterUrl != null) {
            // The recycled row's stream id is dropped from the queue so it is not loaded for a row
            // that no longer shows it.
            this.pendingStreamIds.remove(channelViewHolder.posterUrl);
        }
        channelViewHolder.posterUrl = null;
    }

    /**
     * Only attached children are checked, and nothing happens when the adapter is detached;
     * streamId must not be null.
     */
    public final void updateVisibleTitle(String streamId, String title) {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            return;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            ViewHolderBase holder = (ViewHolderBase) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if ((holder instanceof ChannelViewHolder) && streamId.equals(((ChannelViewHolder) holder).posterUrl)) {
                bindTitle((ChannelViewHolder) holder, title);
            }
        }
    }
}
