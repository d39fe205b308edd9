package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.core.graphics.ColorUtils;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.rtsp.RtspMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.nemosofts.material.Toasty;
import androidx.palette.graphics.Palette;
import androidx.nemosofts.utils.DeviceUtils;

import com.z4iptv.player.R;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import lantevik.streambox.activity.AddCustomerAccountActivity;
import lantevik.streambox.callback.Callback;
import lantevik.streambox.interfaces.LoginListener;
import lantevik.streambox.item.ItemLoginServer;
import lantevik.streambox.item.ItemLoginUser;
import lantevik.streambox.item.ItemVideoDownload;

import org.json.JSONException;
import org.json.JSONObject;

// Multi-purpose holder: the "kind" byte selects which role an instance plays
// (app settings, palette quantizer, subtitle timeline, ad callbacks, ...).
public final class SettingsSession implements LoginListener, TimedCueSource, AsyncResultCallback, CueTimeline,
        ViewActionListener, ServiceConnectionCallbacks, ConnectionFailureListener {
    /**
     * Process-wide cache of the TV-box check made by getStillWatchingHours; null until that first
     * check, then shared by every instance.
     */
    public static volatile Boolean isTvBox;
    /**
     * One-shot value handed to saveLogin: it is written under "z4_live_allowed" and set back to
     * null, so a later saveLogin does not write it again.
     */
    public static volatile String pendingLiveAllowed;
    /**
     * Orders the ColorBox priority queue in the quantizing constructor, which decides which box is
     * polled and split next.
     */
    public static final TaggedComparator boxComparator = new TaggedComparator((byte) 4);
    public static final int[] stillWatchingLevels = {0, 1, 2, 3, 4, 6, 8, 12};
    public static final String[] settingKeys = {"menu_show_radio", "menu_show_catchup", "menu_show_epg", "menu_show_multiscreen",
            "download_wifi_allowed", "download_mobile_allowed", "is_external_player", "screen_data", "is_screen",
            "live_limit", "movie_limit", "is_autoplay_epg", "add_data", "splash_audio", "shimmer_home",
            "shimmer_details", "ui_card_title", "ui_names_only", "ui_download", "ui_cast", "ui_player_subtitle",
            "ui_player_vr", "sub_size", "sub_color", "sub_bg", "sub_pos", "sub_smart", "default_aspect",
            "default_speed", "pref_audio_lang", "pref_sub_lang", "switch_snow_fall", "auto_update_live",
            "auto_update_movies", "auto_update_series", "auto_start", "time_format", "hardware_decoding", "blur_radius",
            "sort_movie", "sort_series", "sort_live", "resume_mode", "seek_step", "default_sleep", "ch_invert",
            "start_tab", "remember_cat", "home_new", "confirm_exit", "show_ch_num", "idle_dim", "notif_dnd",
            "notif_quiet", "guide_layout", "remind_lead", "crash_report", "night_mode", "afr_mode", "orientation_user",
            "home_theme", "audio_boost", "audio_delay_ms", "still_watching_h"};
    /**
     * Role selector. Constructors set 0 (quantizer), 3, 4, 5, 7 (request builder), 8 (value
     * store), 10 and 12 (subtitle timelines), 13 (image loader), 14, 15, 23 (service client) and
     * 25 (cast log); onSuccess and onFailure treat 11, 18, 19 and 20 specially and every other
     * value as the rewarded-ad case; disconnect skips 17.
     */
    public byte kind;
    /**
     * In the settings role a CredentialCipher; elsewhere e.g. the sorted RGB555 color list, the
     * subtitle root node, the service client, the ping config or the Context for images.
     */
    public Object holder;
    /**
     * In the settings role the SharedPreferences every getter reads; elsewhere e.g. the color
     * histogram, the sorted event-time array, the HTTP method, the image size or the
     * factory-supplier cache.
     */
    public Object preferences;
    /**
     * In the settings role the single Editor all setters share; since an Editor buffers puts, any
     * put not yet applied is committed by the next apply() from any setter.
     */
    public Object editor;
    /**
     * In the settings role the application Context; elsewhere e.g. the palette filters, the
     * running ImageLoadTask, the current CastSessionLog, the result queue or the request body.
     */
    public Object context;
    /**
     * In the settings role the lazily built RemoteOverrides; elsewhere e.g. an HSL scratch array,
     * the subtitle image map, a HandlerThread or the ad loader a callback reports to.
     */
    public Object cache;

    // Median-cut quantizer over RGB555 colors.
    public SettingsSession(int[] pixels, int maxColors, Palette.Filter[] filters) {
        kind = 0;
        int index = 0;
        // One scratch array reused for every HSL conversion below and read by nothing else.
        cache = new float[3];
        // Read by isExcludedColor; a null or empty array means no color is ever excluded.
        this.context = filters;
        // One counter per RGB555 color, indexed as red << 10 | green << 5 | blue, so 2^15 entries.
        int[] histogram = new int[32768];
        this.preferences = histogram;
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            // Keeps the top 5 bits of each 8-bit channel, e.g. (255, 128, 0) gives 31, 16, 0 and
            // index 31 << 10 | 16 << 5 = 32256.
            int quantized = scaleChannel(Color.red(pixel), 8, 5) << 10 | scaleChannel(Color.green(pixel), 8, 5) << 5
                    | scaleChannel(Color.blue(pixel), 8, 5);
            pixels[i] = quantized;
            histogram[quantized]++;
        }
        int distinctColorCount = 0;
        // Excluded colors have their count zeroed before counting, so they never enter the color
        // list; each is expanded back to 8 bits first, e.g. 5-bit 31 becomes 248, so the HSL test
        // sees the quantized color, not the source pixel.
        for (int color = 0; color < 32768; color++) {
            if (histogram[color] > 0) {
                int rgb = Color.rgb(scaleChannel(color >> 10 & 0x1f, 5, 8), scaleChannel(color >> 5 & 0x1f, 5, 8),
                        scaleChannel(color & 0x1f, 5, 8));
                float[] hsl = (float[]) cache;
                ColorUtils.RGBToHSL(Color.red(rgb), Color.green(rgb), Color.blue(rgb), hsl);
                if (isExcludedColor(hsl)) {
                    histogram[color] = 0;
                }
            }
            if (histogram[color] > 0) {
                distinctColorCount++;
            }
        }
        // The color list is filled by ascending index, so it starts sorted by the packed value;
        // ColorBox instances refer to ranges of it by lowerIndex and upperIndex.
        int[] colors = new int[distinctColorCount];
        this.holder = colors;
        int colorIndex = 0;
        for (int color = 0; color < 32768; color++) {
            if (histogram[color] > 0) {
                colors[colorIndex] = color;
                colorIndex++;
            }
        }
        // Box splitting runs only when the distinct colors outnumber the requested maximum;
        // otherwise the exact colors are used below.
        if (distinctColorCount > maxColors) {
            PriorityQueue queue = new PriorityQueue<>(maxColors, boxComparator);
            // The first box spans the whole color list; each split replaces one box with two that
            // share its range.
            queue.offer(new ColorBox(this, 0, ((int[]) this.holder).length - 1));
            // Stops once maxColors boxes exist, when the queue is empty, or at the check below
            // when the polled box holds a single color and cannot be divided.
            while (queue.size() < maxColors) {
                ColorBox box = (ColorBox) queue.poll();
                if (box == null) {
                    break;
                }
                int upper = box.upperIndex;
                int lower = box.lowerIndex;
                if (upper + 1 - lower <= 1) {
                    break;
                }
                SettingsSession owner = box.owner;
                if (upper + 1 - lower <= 1) {
                    Failures.state("Can not split a box with only 1 color");
                    throw null;
                }
                // The split axis is the channel with the widest range inside the box; ties favour
                // red, then green. The axis codes -3, -2 and -1 stand for red, green and blue in
                // reorderComponents.
                int redRange = box.maxRed - box.minRed;
                int greenRange = box.maxGreen - box.minGreen;
                int blueRange = box.maxBlue - box.minBlue;
                int dimension;
                if (redRange >= greenRange && redRange >= blueRange) {
                    dimension = -3;
                } else if (greenRange >= redRange && greenRange >= blueRange) {
                    dimension = -2;
                } else {
                    dimension = -1;
                }
                int[] boxColors = (int[]) owner.holder;
                int[] boxHistogram = (int[]) owner.preferences;
                // Swapping the chosen channel into the top bits makes the plain int sort order by
                // that channel; the second call restores the layout because each swap is its own
                // inverse, e.g. green-first (g,r,b) swapped again is (r,g,b).
                reorderComponents(boxColors, dimension, lower, upper);
                Arrays.sort(boxColors, lower, box.upperIndex + 1);
                reorderComponents(boxColors, dimension, lower, box.upperIndex);
                // Splits at the population median, not the middle index, so heavily used colors
                // get boxes of their own.
                int midPoint = box.population / 2;
                int count = 0;
                int splitPoint = lower;
                int i = lower;
                while (true) {
                    int upperIndex = box.upperIndex;
                    if (i > upperIndex) {
                        break;
                    }
                    count += boxHistogram[boxColors[i]];
                    if (count >= midPoint) {
                        // Keeps at least one color in the new upper box. Example: indices 0..3
                        // with counts 1, 1, 1, 5 and population 8 give midPoint 4; the running sum
                        // reaches 8 at i = 3, so splitPoint = min(2, 3) = 2 and the boxes become
                        // 0..2 and 3..3.
                        upperIndex--;
                        splitPoint = Math.min(upperIndex, i);
                        break;
                    }
                    i++;
                }
                // The new box takes the upper part; the old box is shrunk and fitBox is called on
                // it before both go back into the queue for further splitting.
                ColorBox newBox = new ColorBox(owner, splitPoint + 1, box.upperIndex);
                box.upperIndex = splitPoint;
                box.fitBox();
                queue.offer(newBox);
                queue.offer(box);
            }
            // Each remaining box becomes one swatch whose color is the population-weighted mean of
            // its 5-bit channels.
            ArrayList list = new ArrayList<>(queue.size());
            for (ColorBox box : (PriorityQueue<ColorBox>) queue) {
                SettingsSession owner = box.owner;
                int[] boxColors = (int[]) owner.holder;
                int[] boxHistogram = (int[]) owner.preferences;
                int position = box.lowerIndex;
                int redSum = 0;
                int population = 0;
                int greenSum = 0;
                int blueSum = 0;
                for (; position <= box.upperIndex; position++) {
                    int color = boxColors[position];
                    int colorPopulation = boxHistogram[color];
                    population += colorPopulation;
                    // Example: red values 10 (count 1) and 20 (count 3) give redSum 70 and
                    // population 4, mean 17.5, rounded to 18, which scaleChannel widens to 144.
                    redSum = (color >> 10 & 0x1f) * colorPopulation + redSum;
                    greenSum = (color >> 5 & 0x1f) * colorPopulation + greenSum;
                    blueSum += colorPopulation * (color & 0x1f);
                }
                float total = population;
                int red = Math.round(redSum / total);
                int green = Math.round(greenSum / total);
                int blue = Math.round(blueSum / total);
                Palette.Swatch swatch = new Palette.Swatch(Color.rgb(scaleChannel(red, 5, 8), scaleChannel(green, 5, 8),
                        scaleChannel(blue, 5, 8)), population);
                // The average of a box can land inside the excluded range even when none of its
                // members did, so the filter is applied again here.
                if (!isExcludedColor(swatch.getHsl())) {
                    list.add(swatch);
                }
            }
            editor = list;
            return;
        }
        // Few enough colors: one swatch per distinct color, carrying that color's count, with no
        // averaging and no second filter pass.
        editor = new ArrayList<>();
        for (; index < distinctColorCount; index++) {
            int color = colors[index];
            ((ArrayList) editor)
                    .add(new Palette.Swatch(Color.rgb(scaleChannel(color >> 10 & 0x1f, 5, 8), scaleChannel(color >> 5 & 0x1f, 5, 8),
                            scaleChannel(color & 0x1f, 5, 8)), histogram[color]));
        }
    }

    private final void doNothing() {}

    /**
     * Fallback signal placed in the result queue by onConnected when the service exchange fails
     * and by the two connection-failure callbacks, so a queue reader still receives a value.
     */
    public static AdSignal defaultSignal() {
        AdSignalBuilder builder = AdSignal.newBuilder();
        builder.setFlags(32768L);
        return (AdSignal) builder.build();
    }

    /**
     * Only "seamless" and "always" pass through; anything else, including null or a different case
     * such as "Always", becomes "off".
     */
    public static String normalizeAfrMode(String mode) {
        return !"seamless".equals(mode) && !"always".equals(mode) ? "off" : mode;
    }

    // Moves the chosen color component into the most significant bits so sorting orders by it.
    public static void reorderComponents(int[] colors, int dimension, int lower, int upper) {
        if (dimension != -2) {
            if (dimension == -1) {
                for (; lower <= upper; lower++) {
                    int color = colors[lower];
                    // Blue-first layout, e.g. (r=1, g=2, b=3) packed as 1 << 10 | 2 << 5 | 3
                    // becomes 3 << 10 | 2 << 5 | 1.
                    colors[lower] = (color & 0x1f) << 10 | (color >> 5 & 0x1f) << 5 | color >> 10 & 0x1f;
                }
            }
        } else {
            for (; lower <= upper; lower++) {
                int color = colors[lower];
                colors[lower] = (color >> 5 & 0x1f) << 10 | (color >> 10 & 0x1f) << 5 | color & 0x1f;
            }
        }
    }

    /**
     * Rescales a channel between bit widths by shifting, then masks to the target width. Example:
     * 200 from 8 to 5 bits is 200 >> 3 = 25; 25 back to 8 bits is 25 << 3 = 200, while 255
     * round-trips to 248.
     */
    public static int scaleChannel(int value, int currentWidth, int targetWidth) {
        return (targetWidth > currentWidth ? value << targetWidth - currentWidth : value >> currentWidth - targetWidth)
                & (1 << targetWidth) - 1;
    }

    public final String getExpDate() {
        // "0" when nothing is stored; hasExpiry treats that and the cleared value "" as no expiry.
        return ((SharedPreferences) preferences).getString("exp_date", "0");
    }

    /** A login stored a real expiry (not "", "0" or "null", which mean none). */
    public final boolean hasExpiry() {
        String d = getExpDate();
        return d != null && !d.isEmpty() && !"0".equals(d) && !"null".equals(d);
    }

    public final void setUrl(String url) {
        if (TextMatch.startsWith(url, "ws:", true)) {
            url = "http:".concat(url.substring(3));
        } else if (TextMatch.startsWith(url, "wss:", true)) {
            url = "https:".concat(url.substring(4));
        }
        HttpUrlBuilder builder = new HttpUrlBuilder((byte) 1);
        builder.parse(null, url);
        holder = builder.build();
    }

    /**
     * Returns the stored home theme only when it lies in 0..10, otherwise -1, e.g. 11 or the
     * missing-key default -1 both give -1; getTheme reads -1 as "fall back to is_theme".
     */
    public final int getHomeTheme() {
        int theme = ((SharedPreferences) preferences).getInt("home_theme", -1);
        if (theme != 1 && (theme < 0 || theme > 10)) {
            return -1;
        }
        return theme;
    }

    /**
     * Resolves to PERMANENT_FAILURE for a null URL, and for an empty one while the rejectEmptyUrls
     * flag is on; otherwise starts attempt 1 with no delay. A rejected submission or a
     * NullPointerException while starting also becomes an already-completed PERMANENT_FAILURE.
     */
    public final FutureResult sendPing(String url) {
        PingResult failure = PingResult.PERMANENT_FAILURE;
        if (url != null) {
            Flag flag = Flags.rejectEmptyUrls;
            if (!(Boolean) FlagRegistry.instance.store.get(flag) || !url.isEmpty()) {
                try {
                    return sendPingAttempt(url, 0L, 1);
                } catch (RejectedExecutionException | NullPointerException e) {
                    return FutureUtils.immediate(failure);
                }
            }
        }
        return FutureUtils.immediate(failure);
    }

    public final boolean isTimeFormat() {
        // The stored choice, true by default, is only the input: a remote override for
        // "time_format" can replace it, and setTimeFormat refuses writes while that key is
        // managed.
        return getOverrides().overrideBoolean("time_format", ((SharedPreferences) preferences).getBoolean("time_format", true));
    }

    /**
     * An event of type 2 begins a new session: the current one is flushed and sent first, then a
     * fresh CastSessionLog takes its place without markStarted. Any other type goes into the
     * current session, starting one if none exists. The event's startTime is set from the session
     * so flushCastSession can turn its time into an offset.
     */
    public final void recordCastEvent(CastEvent event) {
        byte type = event.type;
        if (type == 2 && context != null) {
            flushCastSession();
        }
        CastSessionLog log;
        if (type == 2) {
            CastLogClient client = (CastLogClient) this.holder;
            String applicationId = (String) this.editor;
            log = new CastSessionLog(client, applicationId);
            context = log;
        } else {
            log = getOrCreateCastSession();
            context = log;
        }
        Checks.notNull(log);
        event.startTime = log.startTime;
        log.events.add(event);
    }

    public final boolean isDownloadEnabled() {
        // A remote "downloads" value of "on" forces true and "off" forces false; any other value,
        // including none, falls back to the stored is_download flag, which defaults to false.
        String mode = getOverrides().getOverride("downloads");
        return "on".equals(mode) || !"off".equals(mode) && ((SharedPreferences) preferences).getBoolean("is_download", false);
    }

    /**
     * A null uri cancels any load; the same uri as the one in flight is ignored; a new uri cancels
     * the old task, is remembered in editor and starts an ImageLoadTask that reports back to this
     * object. Requests size 0x0 unless both stored dimensions are non-zero, e.g. the default
     * ImageSize(-1, 0, false) gives 0x0.
     */
    public final void loadImage(Uri uri) {
        Context appContext = (Context) this.holder;
        if (uri == null) {
            cancelImageLoad();
            return;
        }
        if (!uri.equals((Uri) this.editor)) {
            cancelImageLoad();
            this.editor = uri;
            ImageSize size = (ImageSize) this.preferences;
            int width = size.width;
            int height;
            AsyncTask task;
            if (width != 0 && (height = size.height) != 0) {
                task = new ImageLoadTask(appContext, width, height, this);
                context = task;
            } else {
                task = new ImageLoadTask(appContext, 0, 0, this);
                context = task;
            }
            Uri[] uris = new Uri[1];
            Checks.notNull(uris[0] = (Uri) this.editor);
            // Runs on the shared AsyncTask thread pool, so several loaders can work at once.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, uris);
        }
    }

    public final Boolean getBooleanSetting(String key) {
        // Defaults to true for any key that was never written.
        return ((SharedPreferences) preferences).getBoolean(key, true);
    }

    public final Boolean isShimmerDetails() {
        return ((SharedPreferences) preferences).getBoolean("shimmer_details", true);
    }

    public final Boolean isShimmerHome() {
        return ((SharedPreferences) preferences).getBoolean("shimmer_home", true);
    }

    /**
     * One attempt of a ping with retries. Past config.maxAttempts it resolves at once: BUFFERED
     * after queueing a PingRecord in the store when a buffer exists and bufferOnFailure is set,
     * otherwise RETRIABLE_FAILURE. Each attempt result goes through a PingRetry that holds the
     * attempt number, delay and original URL.
     */
    public final FutureResult sendPingAttempt(String url, long delayMs, int attempt) {
        PingConfig config = (PingConfig) this.holder;
        if (attempt > config.maxAttempts) {
            PingBuffer buffer = (PingBuffer) this.context;
            if (buffer != null && config.bufferOnFailure) {
                long currentTimeMillis = System.currentTimeMillis();
                PingRecord record = new PingRecord(currentTimeMillis, "", url, 2);
                PingStore store = buffer.store;
                store.execute(new StoreTask(store, record, (byte) 22));
                return FutureUtils.immediate(PingResult.BUFFERED);
            }
            return FutureUtils.immediate(PingResult.RETRIABLE_FAILURE);
        }
        String requestUrl = url;
        Flag flag = Flags.appendAttemptParam;
        if ((Boolean) FlagRegistry.instance.store.get(flag)) {
            Uri uri = Uri.parse(url);
            String encodedQuery = uri.getEncodedQuery();
            Uri.Builder builder = uri.buildUpon().clearQuery();
            builder.appendQueryParameter("pa", Integer.toString(attempt));
            String baseUrl = String.valueOf(builder.build());
            int capacity = baseUrl.length() + 1 + String.valueOf(encodedQuery).length();
            requestUrl = StringBuilders.join(new StringBuilder(capacity), baseUrl, "&", encodedQuery);
        }
        // Built from the original url, not requestUrl, so a later attempt does not stack another
        // "pa" parameter on top.
        PingRetry retry = new PingRetry(this, attempt, delayMs, url);
        PingExecutor executor = (PingExecutor) this.editor;
        // A zero delay submits straight to the executor; any other delay schedules the same task
        // on its scheduler and wraps the future so the retry transform can still be attached.
        if (delayMs == 0L) {
            return FutureUtils.transform(executor.submit(new PingTask(this, requestUrl, (byte) 1)), retry, executor);
        }
        PingTask task = new PingTask(this, requestUrl, (byte) 0);
        TrustedTask trustedTask = new TrustedTask(task);
        ScheduledFuture future = executor.scheduler.schedule(trustedTask, delayMs, TimeUnit.MILLISECONDS);
        return FutureUtils.transform(new ScheduledResult(trustedTask, future), retry, executor);
    }

    public final Boolean isSplashAudio() {
        // Stored default is true; a remote "splash_audio" override wins over it.
        return getOverrides().overrideBoolean("splash_audio", ((SharedPreferences) preferences).getBoolean("splash_audio", true));
    }

    /**
     * Interrupts the running load if any and forgets the current uri, so a later loadImage with
     * the same uri starts a new load instead of being ignored.
     */
    public final void cancelImageLoad() {
        AsyncTask task = (ImageLoadTask) this.context;
        if (task != null) {
            task.cancel(true);
            this.context = null;
        }
        editor = null;
    }

    /**
     * A valid home_theme (0..10) wins; otherwise the stored is_theme, default 0, is used; a remote
     * "android_theme" override can replace the result either way.
     */
    public final int getTheme() {
        RemoteOverrides overrides = getOverrides();
        int theme = getHomeTheme();
        return overrides.overrideInt(theme < 0 ? ((SharedPreferences) preferences).getInt("is_theme", 0) : theme, "android_theme");
    }

    /**
     * Adds an ad-session header only when the attachAdSessionHeader flag is on, an AdSessionInfo
     * is present in cache and the URL matches the ad or click domain. The header name comes from
     * the flag store and the value is the Base64 form of the session bytes; with no session the
     * ping still goes out, with an empty header map.
     */
    public final PingResult pingWithSession(String url) {
        HttpPinger pinger = (HttpPinger) this.preferences;
        Flag flag = Flags.attachAdSessionHeader;
        FlagRegistry registry = FlagRegistry.instance;
        boolean enabled = (Boolean) registry.store.get(flag);
        String sessionToken = null;
        if (enabled) {
            AdSessionInfo info = (AdSessionInfo) cache;
            if (info != null) {
                AdServices services = AdServices.instance;
                if (services.utils.matchesAdDomain(url) || services.utils.matchesClickDomain(url)) {
                    AdSession session = info.session;
                    if (session != null) {
                        sessionToken = Base64.encodeToString(session.toBytes(), 10);
                    }
                    HashMap map = new HashMap<>();
                    if (sessionToken != null) {
                        Flag headerFlag = Flags.adSessionHeaderName;
                        map.put((String) registry.store.get(headerFlag), sessionToken);
                    }
                    return pinger.ping(url, map);
                }
            }
        }
        return pinger.ping(url, null);
    }

    public final int getLiveFormat() {
        // Stored value, default 0, with a remote "live_format" override on top; setLiveFormat
        // writes the stored part.
        return getOverrides().overrideInt(((SharedPreferences) preferences).getInt("live_format", 0), "live_format");
    }

    /**
     * Starts a session lazily and marks it started with 1; later calls return the same log until
     * flushCastSession clears context.
     */
    public final CastSessionLog getOrCreateCastSession() {
        if (context == null) {
            CastLogClient client = (CastLogClient) this.holder;
            String applicationId = (String) this.editor;
            CastSessionLog log = new CastSessionLog(client, applicationId);
            context = log;
            log.markStarted(1);
        }
        return (CastSessionLog) context;
    }

    public final String getLoginType() {
        // "none" means no login type has been stored; logout writes it back.
        return ((SharedPreferences) preferences).getString("login_type", "none");
    }

    /**
     * Turns the current CastSessionLog into a CastSessionProto, hands it to the log's logger and
     * clears context, so the next event starts a new session. Nothing happens when no session is
     * open.
     */
    public final void flushCastSession() {
        CastSessionLog log = (CastSessionLog) this.context;
        if (log != null) {
            // The listener link is detached first so the closed log no longer receives session
            // callbacks.
            SessionListenerLink link = log.listenerLink;
            if (link != null) {
                link.session = null;
                log.listenerLink = null;
            }
            long sessionId = log.sessionId;
            ProtoBuilder session = CastSessionProto.newBuilder();
            session.copyOnWrite();
            ((CastSessionProto) session.instance).setSessionId(sessionId);
            String sessionTag = log.sessionTag;
            if (sessionTag != null) {
                session.copyOnWrite();
                ((CastSessionProto) session.instance).setSessionTag(sessionTag);
            }
            ProtoBuilder receiver = ReceiverInfoProto.newBuilder();
            if (!TextUtils.isEmpty(log.receiverModel)) {
                String model = log.receiverModel;
                session.copyOnWrite();
                ((CastSessionProto) session.instance).setReceiverModel(model);
                String model1 = log.receiverModel;
                receiver.copyOnWrite();
                ((ReceiverInfoProto) receiver.instance).setModel(model1);
            }
            if (!TextUtils.isEmpty(log.receiverManufacturer)) {
                String manufacturer = log.receiverManufacturer;
                receiver.copyOnWrite();
                ((ReceiverInfoProto) receiver.instance).setManufacturer(manufacturer);
            }
            if (!TextUtils.isEmpty(log.receiverProduct)) {
                String product = log.receiverProduct;
                receiver.copyOnWrite();
                ((ReceiverInfoProto) receiver.instance).setProduct(product);
            }
            if (!TextUtils.isEmpty(log.receiverBuild)) {
                String build = log.receiverBuild;
                receiver.copyOnWrite();
                ((ReceiverInfoProto) receiver.instance).setBuild(build);
            }
            if (!TextUtils.isEmpty(log.receiverVersion)) {
                String version = log.receiverVersion;
                receiver.copyOnWrite();
                ((ReceiverInfoProto) receiver.instance).setVersion(version);
            }
            if (!TextUtils.isEmpty(log.receiverSystemVersion)) {
                String systemVersion = log.receiverSystemVersion;
                receiver.copyOnWrite();
                ((ReceiverInfoProto) receiver.instance).setSystemVersion(systemVersion);
            }
            int receiverType = log.receiverType;
            // Maps receiver types 1..5 to 2..6 and anything else to 1, e.g. 3 becomes 4 and 0
            // becomes 1.
            int type = receiverType != 1 ? receiverType != 2 ? receiverType != 3 ? receiverType != 4 ? receiverType != 5 ? 1 : 6 : 5 : 4 : 3 : 2;
            receiver.copyOnWrite();
            ((ReceiverInfoProto) receiver.instance).setType(type);
            ReceiverInfoProto receiverInfo = (ReceiverInfoProto) receiver.build();
            session.copyOnWrite();
            ((CastSessionProto) session.instance).setReceiverInfo(receiverInfo);
            ProtoBuilder client = ClientInfoProto.newBuilder();
            String sdkVersion = CastSessionLog.SDK_VERSION;
            client.copyOnWrite();
            ((ClientInfoProto) client.instance).setSdkVersion(sdkVersion);
            String applicationId = log.applicationId;
            client.copyOnWrite();
            ((ClientInfoProto) client.instance).setApplicationId(applicationId);
            ClientInfoProto clientInfo = (ClientInfoProto) client.build();
            session.copyOnWrite();
            ((CastSessionProto) session.instance).setClientInfo(clientInfo);
            ValueSupplier deviceIdSupplier = log.deviceIdSupplier;
            ProtoBuilder stats = SessionStatsProto.newBuilder();
            String deviceId = (String) deviceIdSupplier.get();
            if (deviceId != null) {
                ProtoBuilder device = DeviceIdProto.newBuilder();
                device.copyOnWrite();
                ((DeviceIdProto) device.instance).setValue(deviceId);
                DeviceIdProto deviceIdProto = (DeviceIdProto) device.build();
                stats.copyOnWrite();
                ((SessionStatsProto) stats.instance).setDeviceId(deviceIdProto);
            }
            // The receiver session id is hashed to its first 16 hex digits after removing dashes,
            // read as a 64-bit value; e.g. "ffffffff-ffff-ffff-..." gives -1 because longValue
            // keeps the low 64 bits. Non-hex text or an empty remainder raises
            // NumberFormatException and is logged and stored as 0.
            String receiverSessionId = log.receiverSessionId;
            if (receiverSessionId != null) {
                long longValue;
                try {
                    String digits = receiverSessionId.replace("-", "");
                    String prefix = digits.substring(0, Math.min(16, digits.length()));
                    longValue = new BigInteger(prefix, 16).longValue();
                } catch (NumberFormatException e) {
                    TaggedLogger logger = CastSessionLog.LOG;
                    Object[] args = {receiverSessionId};
                    Log.w(logger.tag, logger.format("receiverSessionId %s is not valid for hash", args), e);
                    longValue = 0L;
                }
                stats.copyOnWrite();
                ((SessionStatsProto) stats.instance).setReceiverSessionHash(longValue);
            }
            List events = log.events;
            if (!events.isEmpty()) {
                ArrayList list = new ArrayList<>();
                for (CastEvent event : (List<CastEvent>) events) {
                    ProtoBuilder eventBuilder = CastEventProto.newBuilder();
                    byte eventType = event.type;
                    eventBuilder.copyOnWrite();
                    ((CastEventProto) eventBuilder.instance).setType(eventType);
                    // Offsets are milliseconds from the session start narrowed to int; the same
                    // value is written as both time and start offset.
                    int offset = (int) (event.time - event.startTime);
                    eventBuilder.copyOnWrite();
                    ((CastEventProto) eventBuilder.instance).setTimeOffset(offset);
                    eventBuilder.copyOnWrite();
                    ((CastEventProto) eventBuilder.instance).setStartOffset(offset);
                    Integer code = event.code;
                    if (code != null) {
                        int intValue = code;
                        eventBuilder.copyOnWrite();
                        ((CastEventProto) eventBuilder.instance).setCode(intValue);
                    }
                    Boolean success = event.success;
                    if (success != null) {
                        boolean booleanValue = success;
                        eventBuilder.copyOnWrite();
                        ((CastEventProto) eventBuilder.instance).setSuccess(booleanValue);
                    }
                    list.add((CastEventProto) eventBuilder.build());
                }
                stats.copyOnWrite();
                ((SessionStatsProto) stats.instance).setEvents(list);
            }
            List pendingItems = log.pendingItems;
            if (!pendingItems.isEmpty()) {
                ArrayList list = new ArrayList<>();
                Iterator iterator = pendingItems.iterator();
                if (iterator.hasNext()) {
                    throw Utility.unexpectedItem(iterator);
                }
                stats.copyOnWrite();
                ((SessionStatsProto) stats.instance).setPendingItems(list);
            }
            List commands = log.commands;
            if (!commands.isEmpty()) {
                ArrayList list = new ArrayList<>();
                for (CastCommand command : (List<CastCommand>) commands) {
                    String name = command.name;
                    ProtoBuilder commandBuilder = CommandProto.newBuilder();
                    int commandType;
                    // Command names are matched exactly and case-sensitively; any name not listed,
                    // e.g. "Play", maps to 1.
                    switch (name) {
                        case "queueInsert":
                            commandType = 13;
                            break;
                        case "launch":
                            commandType = 22;
                            break;
                        case "queueRemove":
                            commandType = 15;
                            break;
                        case "queueFetchItems":
                            commandType = 19;
                            break;
                        case "setPlaybackDevices":
                            commandType = 23;
                            break;
                        case "volume-mute":
                            commandType = 9;
                            break;
                        case "skipAd":
                            commandType = 21;
                            break;
                        case "status":
                            commandType = 10;
                            break;
                        case "queueUpdate":
                            commandType = 14;
                            break;
                        case "volume":
                            commandType = 7;
                            break;
                        case "setPlaybackRate":
                            commandType = 20;
                            break;
                        case "load":
                            commandType = 2;
                            break;
                        case "mute":
                            commandType = 8;
                            break;
                        case "play":
                            commandType = 3;
                            break;
                        case "seek":
                            commandType = 6;
                            break;
                        case "stop":
                            commandType = 5;
                            break;
                        case "pause":
                            commandType = 4;
                            break;
                        case "queueFetchItemRange":
                            commandType = 18;
                            break;
                        case "queueReorder":
                            commandType = 16;
                            break;
                        case "trackStyle":
                            commandType = 12;
                            break;
                        case "activeTracks":
                            commandType = 11;
                            break;
                        case "queueFetchItemIds":
                            commandType = 17;
                            break;
                        default:
                            commandType = 1;
                            break;
                    }
                    commandBuilder.copyOnWrite();
                    ((CommandProto) commandBuilder.instance).setCommandType(commandType);
                    int requestId = (int) command.requestId;
                    commandBuilder.copyOnWrite();
                    ((CommandProto) commandBuilder.instance).setRequestId(requestId);
                    int status = command.status;
                    commandBuilder.copyOnWrite();
                    ((CommandProto) commandBuilder.instance).setStatus(status);
                    // Sent and received times are both stored relative to the command's baseTime,
                    // narrowed to int.
                    int sentOffset = (int) (command.sentTime - command.baseTime);
                    commandBuilder.copyOnWrite();
                    ((CommandProto) commandBuilder.instance).setSentOffset(sentOffset);
                    int receivedOffset = (int) (command.receivedTime - command.baseTime);
                    commandBuilder.copyOnWrite();
                    ((CommandProto) commandBuilder.instance).setReceivedOffset(receivedOffset);
                    list.add((CommandProto) commandBuilder.build());
                }
                stats.copyOnWrite();
                ((SessionStatsProto) stats.instance).setCommands(list);
            }
            // Only the last status is recorded. Values 1..4 map to 2..5 and anything else to 1,
            // e.g. status 2 is written as 3.
            if (log.lastStatus != null) {
                ArrayList list = new ArrayList<>();
                CastStatusRecord lastStatus = log.lastStatus;
                int statusValue = lastStatus.status;
                ProtoBuilder statusBuilder = StatusRecordProto.newBuilder();
                int status = 2;
                if (statusValue != 1) {
                    if (statusValue != 2) {
                        status = statusValue != 3 ? statusValue != 4 ? 1 : 5 : 4;
                    } else {
                        status = 3;
                    }
                }
                statusBuilder.copyOnWrite();
                ((StatusRecordProto) statusBuilder.instance).setStatus(status);
                int offset = (int) (lastStatus.time - lastStatus.baseTime);
                statusBuilder.copyOnWrite();
                ((StatusRecordProto) statusBuilder.instance).setOffset(offset);
                list.add((StatusRecordProto) statusBuilder.build());
                stats.copyOnWrite();
                ((SessionStatsProto) stats.instance).setStatusRecords(list);
            }
            Map mediaStats = log.mediaStats;
            if (!mediaStats.isEmpty()) {
                ArrayList list = new ArrayList<>();
                // One proto per media stat, in the iteration order of the map's values.
                for (MediaStat stat : (Collection<MediaStat>) mediaStats.values()) {
                    ProtoBuilder statBuilder = MediaStatProto.newBuilder();
                    byte statKind = stat.kind;
                    statBuilder.copyOnWrite();
                    ((MediaStatProto) statBuilder.instance).setKind(statKind);
                    int count = stat.count.get();
                    statBuilder.copyOnWrite();
                    ((MediaStatProto) statBuilder.instance).setCount(count);
                    int startOffset = (int) (stat.startTime - stat.baseTime);
                    statBuilder.copyOnWrite();
                    ((MediaStatProto) statBuilder.instance).setStartOffset(startOffset);
                    int endOffset = (int) (stat.endTime - stat.baseTime);
                    statBuilder.copyOnWrite();
                    ((MediaStatProto) statBuilder.instance).setEndOffset(endOffset);
                    list.add((MediaStatProto) statBuilder.build());
                }
                stats.copyOnWrite();
                ((SessionStatsProto) stats.instance).setMediaStats(list);
            }
            int retryCount = log.retryCount;
            stats.copyOnWrite();
            ((SessionStatsProto) stats.instance).setRetryCount(retryCount);
            SessionStatsProto statsProto = (SessionStatsProto) stats.build();
            session.copyOnWrite();
            ((CastSessionProto) session.instance).setStats(statsProto);
            CastSessionProto sessionProto = (CastSessionProto) session.build();
            log.logger.log(sessionProto, 233);
            // Clearing the slot ends the session; events recorded after this go into a new log.
            this.context = null;
        }
    }

    public final String getQuietHours() {
        // Returns "none" when the key is missing, empty or stored as null.
        String string = ((SharedPreferences) preferences).getString("notif_quiet", "none");
        if (string != null && !string.isEmpty()) {
            return string;
        }
        return "none";
    }

    /**
     * A user orientation is honoured only in 0..2; otherwise the older "orientation" key, default
     * 0, is used, and a remote "orientation" override can replace either. Example:
     * orientation_user 3 falls back to the stored orientation.
     */
    public final int getOrientation() {
        RemoteOverrides overrides = getOverrides();
        SharedPreferences prefs = (SharedPreferences) this.preferences;
        int orientation = -1;
        int userOrientation = prefs.getInt("orientation_user", -1);
        if (userOrientation >= 0 && userOrientation <= 2) {
            orientation = userOrientation;
        }
        return overrides.overrideInt(orientation < 0 ? prefs.getInt("orientation", 0) : orientation, "orientation");
    }

    public final String getPassword() {
        // Stored encrypted; logout writes the encryption of "" rather than a plain empty string,
        // so decryption applies on that path too.
        return ((CredentialCipher) holder).decrypt(((SharedPreferences) preferences).getString("password", ""));
    }

    /**
     * Only 10, 15, 30 and 60 are accepted; any other stored value, e.g. 20, reads as 10.
     */
    public final int getSeekStep() {
        int step = ((SharedPreferences) preferences).getInt("seek_step", 10);
        if (step != 10 && step != 15 && step != 30 && step != 60) {
            return 10;
        }
        return step;
    }

    public final String getServerUrl() {
        SharedPreferences prefs = (SharedPreferences) this.preferences;
        String protocol = prefs.getString("server_protocol", "http");
        String empty = "";
        String host = prefs.getString("url_data", "");
        String port;
        if (protocol.equals("http")) {
            port = prefs.getString("port", "");
        } else {
            port = prefs.getString("https_port", "");
        }
        String portSuffix = port != null && !port.isEmpty() ? ":".concat(port) : empty;
        return new StringBuilder(protocol).append("://").append(host).append(portSuffix).toString();
    }

    /**
     * A stored value wins: 0 or less means 0 and larger values are capped at 12, e.g. 20 gives 12.
     * With no stored value, TV boxes default to 4 hours and other devices to 0; the device check
     * runs once per process and an exception counts as not a TV box.
     */
    public final int getStillWatchingHours() {
        boolean contains = ((SharedPreferences) preferences).contains("still_watching_h");
        int hours = 0;
        if (contains) {
            int stored = ((SharedPreferences) preferences).getInt("still_watching_h", 0);
            if (stored <= 0) {
                return 0;
            }
            return Math.min(12, stored);
        }
        Boolean tvBox = isTvBox;
        if (tvBox == null) {
            try {
                tvBox = DeviceUtils.isTvBox((Context) context);
            } catch (Exception e) {
                tvBox = Boolean.FALSE;
            }
            isTvBox = tvBox;
        }
        return tvBox.booleanValue() ? 4 : hours;
    }

    public final int getSubtitleBackground() {
        // The four subtitle getters read their stored values and let a remote override of the same
        // key replace them; only the position is range-checked.
        return getOverrides().overrideInt(((SharedPreferences) preferences).getInt("sub_bg", 0), "sub_bg");
    }

    public final int getSubtitleColor() {
        return getOverrides().overrideInt(((SharedPreferences) preferences).getInt("sub_color", 0), "sub_color");
    }

    public final int getSubtitlePosition() {
        RemoteOverrides overrides = getOverrides();
        int position = ((SharedPreferences) preferences).getInt("sub_pos", 1);
        // Positions outside 0..2 fall back to 1 before any override applies.
        return overrides.overrideInt(position >= 0 && position <= 2 ? position : 1, "sub_pos");
    }

    public final int getSubtitleSize() {
        return getOverrides().overrideInt(((SharedPreferences) preferences).getInt("sub_size", 1), "sub_size");
    }

    /**
     * Short aliases of the four subtitle getters above.
     */
    public final int getSubSize() { return getSubtitleSize(); }
    public final int getSubColor() { return getSubtitleColor(); }
    public final int getSubBackground() { return getSubtitleBackground(); }
    public final int getSubPosition() { return getSubtitlePosition(); }

    /**
     * Returns "0" both when nothing is stored and when reading fails, e.g. with a
     * ClassCastException if the key holds a non-String value.
     */
    public final String getUserId() {
        try {
            return ((SharedPreferences) preferences).getString("user_id", "0");
        } catch (Exception e) {
            return "0";
        }
    }

    public final String getUsername() {
        return ((CredentialCipher) holder).decrypt(((SharedPreferences) preferences).getString("username", ""));
    }

    /**
     * Validates the name and value, removes every existing entry of that name and then adds the
     * new one, so the header ends with exactly one value.
     */
    public final void setHeader(String name, String value) {
        EntryList headers = (EntryList) this.editor;
        SharedChecks.checkName(name);
        SharedChecks.checkValue(value, name);
        headers.removeAll(name);
        SharedChecks.addUnchecked(headers, name, value);
    }

    public final boolean isCustomerLogged() {
        return ((SharedPreferences) preferences).getBoolean("is_customer_logged", false);
    }

    /**
     * The stored layout counts only when it is "grid" or "list"; a remote "guide_layout" override
     * can replace it. "grid" gives true, "list" false, anything else the caller's defaultGrid.
     */
    public final boolean isGuideGrid(boolean defaultGrid) {
        RemoteOverrides overrides = getOverrides();
        String string = ((SharedPreferences) preferences).getString("guide_layout", "");
        String layout = overrides.overrideString("guide_layout", "grid".equals(string) || "list".equals(string) ? string : "");
        return "grid".equals(layout) || !"list".equals(layout) && defaultGrid;
    }

    @Override
    public final int getEventTimeCount() {
        return ((long[]) preferences).length;
    }

    public final Boolean isHardwareDecoding() {
        // The override key "hw_decode" differs from the stored key "hardware_decoding";
        // setHardwareDecoding checks the same override key before writing.
        return getOverrides().overrideBoolean("hw_decode", ((SharedPreferences) preferences).getBoolean("hardware_decoding", true));
    }

    @Override
    public final int getNextEventTimeIndex(long timeUs) {
        long[] eventTimes = (long[]) this.preferences;
        int index = ArraySearch.ceilIndex(eventTimes, timeUs, false);
        if (index < eventTimes.length) {
            return index;
        }
        return -1;
    }

    public final boolean isLogged() {
        return ((SharedPreferences) preferences).getBoolean("islogged", false);
    }

    @Override
    public final long getEventTime(int index) {
        return ((long[]) preferences)[index];
    }

    public final boolean isPushEnabled() {
        return getOverrides().overrideBoolean("notif_push", ((SharedPreferences) preferences).getBoolean("notif_push", true));
    }

    /**
     * Called from onConnected's finally block; a client is disconnected only while connected or
     * connecting, so repeated calls are harmless, and kind 17 does nothing.
     */
    public final void disconnect() {
        switch (kind) {
            case 17:
                break;
            default:
                {
                    BaseClient client = (GassServiceClient) this.holder;
                    if (client != null && (client.isConnected() || client.isConnecting())) {
                        client.disconnect();
                    }
                    break;
                }
        }
    }

    /**
     * Same check as isRemoteManaged: true when a remote override owns the key, which setters use
     * to refuse local writes.
     */
    public final boolean isRemoteLocked(String key) {
        return getOverrides().isManaged(key);
    }

    /**
     * Builds a supplier per content type once and caches it in preferences: 0 uses DASH, 1
     * SmoothStreaming, 2 HLS and 3 RTSP factories, and 4 a supplier built on this object. An
     * unknown type goes to Failures.requirement and nothing is cached.
     */
    public final SourceFactorySupplier getMediaSourceFactory(int contentType) {
        HashMap suppliers = (HashMap) this.preferences;
        SourceFactorySupplier cached = (SourceFactorySupplier) suppliers.get(contentType);
        if (cached != null) {
            return cached;
        }
        DataSourceProvider dataSourceProvider = (DataSourceProvider) this.context;
        SourceFactorySupplier supplier;
        if (contentType != 0) {
            if (contentType != 1) {
                if (contentType != 2) {
                    if (contentType != 3) {
                        if (contentType != 4) {
                            Failures.requirement(Texts.concatNumber(contentType, "Unrecognized contentType: "));
                            return null;
                        }
                        supplier = new FactorySupplier(this, dataSourceProvider, (byte) 3);
                    } else {
                        // The RTSP supplier is built from the factory class alone and does not
                        // receive the data source provider.
                        Class factoryClass = RtspMediaSource.Factory.class.asSubclass(MediaSource.Factory.class);
                        supplier = new ClassSupplier(factoryClass, (byte) 0);
                    }
                } else {
                    Class factoryClass = HlsMediaSource.Factory.class.asSubclass(MediaSource.Factory.class);
                    supplier = new FactorySupplier(factoryClass, dataSourceProvider, (byte) 2);
                }
            } else {
                Class factoryClass = SsMediaSource.Factory.class.asSubclass(MediaSource.Factory.class);
                supplier = new FactorySupplier(factoryClass, dataSourceProvider, (byte) 1);
            }
        } else {
            Class factoryClass = DashMediaSource.Factory.class.asSubclass(MediaSource.Factory.class);
            supplier = new FactorySupplier(factoryClass, dataSourceProvider, (byte) 0);
        }
        suppliers.put(contentType, supplier);
        return supplier;
    }

    public final TaskContext newTaskContext() {
        return new TaskContext(this);
    }

    /**
     * Rejects an empty method; POST, PUT, PATCH, PROPPATCH, QUERY and REPORT need a body, and a
     * body is accepted only when HttpMethods.permitsBody allows it. Example: "GET" with a null
     * body is stored, "POST" with a null body is refused. A valid pair is stored as preferences
     * and context.
     */
    public final void method(String method, RequestBody body) {
        if (method.length() > 0) {
            if (body == null) {
                if (method.equals("POST") || method.equals("PUT") || method.equals("PATCH") || method.equals("PROPPATCH")
                        || method.equals("QUERY") || method.equals("REPORT")) {
                    Failures.argument(Utility.join("method ", method, " must have a request body."));
                    return;
                }
            } else if (!HttpMethods.permitsBody(method)) {
                Failures.argument(Utility.join("method ", method, " must not have a request body."));
                return;
            }
            this.preferences = method;
            this.context = body;
            return;
        }
        Failures.requirement("method.isEmpty() == true");
    }

    public final void stop() {}

    /**
     * Cues for one moment in the legacy timed-text tree: image references whose data is missing
     * from the image map are skipped, and text collected per region is normalised and placed with
     * that region's layout values. Regions are looked up by the ids the tree returns.
     */
    @Override
    public final ArrayList getCues(long timeUs) {
        Map globalStyles = (Map) this.editor;
        HashMap regions = (HashMap) this.context;
        HashMap imageMap = (HashMap) cache;
        LegacyTtmlNode root = (LegacyTtmlNode) this.holder;
        ArrayList images = new ArrayList<>();
        String regionId = root.regionId;
        root.collectImages(timeUs, regionId, images);
        TreeMap regionTexts = new TreeMap<>();
        root.collectText(timeUs, false, regionId, regionTexts);
        root.applyStyles(timeUs, globalStyles, regions, regionId, regionTexts);
        ArrayList cues = new ArrayList<>();
        int size = images.size();
        for (int i = 0; i < size; i++) {
            Pair pair = (Pair) images.get(i);
            // Images are stored as Base64 text keyed by the pair's second value; the pair's first
            // value names the region that places the bitmap.
            String encoded = (String) imageMap.get(pair.second);
            if (encoded != null) {
                byte[] bytes = Base64.decode(encoded, 0);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                LegacyRegion region = (LegacyRegion) regions.get(pair.first);
                float position = region.position;
                float line = region.line;
                int lineAnchor = region.lineAnchor;
                float width = region.width;
                float height = region.height;
                int verticalType = region.verticalType;
                cues.add(new LegacyCue(null, null, null, bitmap, line, 0, lineAnchor, position, 0, Integer.MIN_VALUE, -3.4028235E38F,
                        width, height, verticalType, 0.0F, 0));
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) regionTexts.entrySet()) {
            LegacyRegion region = (LegacyRegion) regions.get(entry.getKey());
            LegacyCueBuilder cue = (LegacyCueBuilder) entry.getValue();
            CharSequence text = cue.text;
            SpannableStringBuilder builder = (SpannableStringBuilder) text;
            // Text covered by delete spans is removed before whitespace is normalised. Example of
            // the steps below: " a  b \n c " becomes "a b\nc".
            for (LegacyDeleteSpan span : builder.getSpans(0, builder.length(), LegacyDeleteSpan.class)) {
                builder.replace(builder.getSpanStart(span), builder.getSpanEnd(span), "");
            }
            // Collapse runs of spaces into one.
            int next;
            // When a space is found, the spaces after it are counted and that many characters are
            // deleted starting at i, leaving one space; e.g. "a   b" loses two characters and
            // becomes "a b".
            for (int i = 0; i < builder.length(); i = next) {
                next = i + 1;
                if (builder.charAt(i) == ' ') {
                    int end;
                    for (end = next; end < builder.length() && builder.charAt(end) == ' '; end++) {}
                    int extraSpaces = end - next;
                    if (extraSpaces > 0) {
                        builder.delete(i, extraSpaces + i);
                    }
                }
            }
            if (builder.length() > 0 && builder.charAt(0) == ' ') {
                builder.delete(0, 1);
            }
            // Drop spaces after line breaks.
            int following;
            // Runs after the collapse, so at most one space follows any newline; deleting it makes
            // the next index the character that followed the space.
            for (int i = 0; i < builder.length() - 1; i = following) {
                following = i + 1;
                if (builder.charAt(i) == '\n' && builder.charAt(following) == ' ') {
                    i += 2;
                    builder.delete(following, i);
                }
            }
            if (builder.length() > 0 && builder.charAt(builder.length() - 1) == ' ') {
                builder.delete(builder.length() - 1, builder.length());
            }
            // Drop spaces before line breaks.
            int after;
            // Deleting the space moves the newline to index i, and the loop then steps past it.
            for (int i = 0; i < builder.length() - 1; i = after) {
                after = i + 1;
                if (builder.charAt(i) == ' ' && builder.charAt(after) == '\n') {
                    builder.delete(i, after);
                }
            }
            if (builder.length() > 0 && builder.charAt(builder.length() - 1) == '\n') {
                builder.delete(builder.length() - 1, builder.length());
            }
            // Layout comes from the region while the text stays in the builder collected from the
            // tree; the builder is then turned into a cue.
            float line = region.line;
            int lineType = region.lineType;
            cue.line = line;
            cue.lineType = lineType;
            cue.lineAnchor = region.lineAnchor;
            cue.position = region.position;
            cue.size = region.width;
            float textSize = region.textSize;
            int textSizeType = region.textSizeType;
            cue.textSize = textSize;
            cue.textSizeType = textSizeType;
            cue.verticalType = region.verticalType;
            cues.add(cue.build());
        }
        return cues;
    }

    @Override
    public final long getEventTimeAt(int index) {
        return ((long[]) preferences)[index];
    }

    public final boolean isRemoteManaged(String key) {
        return getOverrides().isManaged(key);
    }

    /**
     * Completion handler for the asynchronous roles, chosen by kind: 11 delivers generated
     * QueryInfo signals, 18 native ads, 19 app-open ads, 20 interstitials and any other kind
     * rewarded ads. Each ad case records a successful load either in a TrackerSink, when
     * trackAdLoads is on and a sink exists in preferences, or else in the loader's EventSink.
     */
    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 11:
                {
                    QueryInfoCallback callback = (QueryInfoCallback) this.editor;
                    EventTracker tracker = (EventTracker) this.context;
                    FutureResult request = (FutureResult) this.holder;
                    SignalGenerator generator = (SignalGenerator) cache;
                    AtomicBoolean generated = generator.generated;
                    SignalResult signal = (SignalResult) result;
                    TrackerSink sink = SignalGenerator.findTrackerSink(request, (RequestParams) this.preferences);
                    // Marked as generated before any check, so the disabled and error paths below
                    // count as generated too.
                    generated.set(true);
                    Flag enabledFlag = Flags.queryInfoEnabled;
                    // With QueryInfo disabled the callback gets an error and, when tracking is on,
                    // the tracker is flushed here, because this path returns before the try whose
                    // finally does that.
                    if (!(Boolean) FlagRegistry.instance.store.get(enabledFlag)) {
                        if (callback != null) {
                            try {
                                callback.onError("QueryInfo generation has been disabled.");
                            } catch (RemoteException e) {
                                AdLog.verbose("QueryInfo generation has been disabled.".concat(e.toString()));
                            }
                        }
                        if ((Boolean) FeatureFlags.trackQueryInfo.get() && sink != null) {
                            tracker.setError("QueryInfo generation has been disabled.");
                            tracker.setSuccess(false);
                            sink.attach(tracker);
                            sink.flush();
                        }
                        return;
                    }
                    try {
                        // A null signal still counts as success: the callback receives three
                        // nulls.
                        if (signal != null) {
                            JSONObject object;
                            try {
                                // Prefers the json text and falls back to the request text when
                                // json is empty; the same choice decides what the callback
                                // receives.
                                object = !TextUtils.isEmpty(signal.json)
                                        ? new JSONObject(signal.json) : new JSONObject(signal.request);
                            } catch (JSONException e) {
                                AdLog.error("Failed to create JSON object from the request string.");
                                if (callback != null) {
                                    String message = e.toString();
                                    // 33 is the length of the fixed prefix "Internal error for
                                    // request JSON: ", so the builder needs no resizing.
                                    int capacity = message.length() + 33;
                                    callback.onError(new StringBuilder(capacity)
                                            .append("Internal error for request JSON: ")
                                            .append(message).toString());
                                }
                                tracker.setException(e);
                                tracker.setSuccess(false);
                                AdServices.instance.errors.report("SignalGeneratorImpl.generateSignals.onSuccess", e);
                                // The early returns are inside the try, so the finally block still
                                // attaches and flushes the tracker when tracking is on.
                                return;
                            }
                            if (TextUtils.isEmpty(object.optString("request_id", ""))) {
                                AdLog.error("The request ID is empty in request JSON.");
                                if (callback != null) {
                                    callback.onError("Internal error: request ID is empty in request JSON.");
                                }
                                tracker.setError("Request ID empty");
                                tracker.setSuccess(false);
                                return;
                            }
                            Bundle extras = signal.extras;
                            boolean addSequence = generator.addSequence;
                            String appIdKey = generator.appIdKey;
                            String sequenceKey = generator.sequenceKey;
                            // A sequence number is added only when requested and the extras lack
                            // one; getInt returns -1 for a missing key.
                            if (addSequence && extras != null && extras.getInt(sequenceKey, -1) == -1) {
                                extras.putInt(sequenceKey, generator.sequence.get());
                            }
                            // The app id is computed once, cached on the generator and reused for
                            // later signals.
                            if (generator.addAppId && extras != null && TextUtils.isEmpty(extras.getString(appIdKey))) {
                                if (TextUtils.isEmpty(generator.cachedAppId)) {
                                    generator.cachedAppId = AdServices.instance.utils.appId(generator.context, generator.sdkInfo.version);
                                }
                                extras.putString(appIdKey, generator.cachedAppId);
                            }
                            if (callback != null) {
                                boolean empty = TextUtils.isEmpty(signal.json);
                                String query = signal.query;
                                if (!empty) {
                                    callback.onQueryInfo(query, extras, signal.json);
                                } else {
                                    callback.onQueryInfo(query, extras, signal.request);
                                }
                            }
                            tracker.setSuccess(true);
                        } else {
                            if (callback != null) {
                                callback.onQueryInfo(null, null, null);
                            }
                            tracker.setSuccess(true);
                        }
                    } catch (RemoteException e) {
                        tracker.setException(e);
                        tracker.setSuccess(false);
                        AdLog.warn("", e);
                        AdServices.instance.errors.report("SignalGeneratorImpl.generateSignals.onSuccess", e);
                    } finally {
                        if ((Boolean) FeatureFlags.trackQueryInfo.get() && sink != null) {
                            sink.attach(tracker);
                            sink.flush();
                        }
                    }
                    return;
                }
            case 18:
                {
                    TaskContext taskContext = (TaskContext) cache;
                    LoadedAd ad = (LoadedAd) result;
                    // The whole delivery runs under the task context's lock, so listener wiring,
                    // the callback and event recording happen together.
                    synchronized (taskContext) {
                        if (ad != null) {
                            ad.markLoaded();
                        }
                        ObjectBox listenerBox = ad.components.listenerBox;
                        AdEventListener listener = (AdEventListener) ((RemoteOverrides) taskContext.context).source;
                        ((AdListenerSet) listenerBox.holder).primaryListener = listener;
                        ((NativeAdCallback) this.holder).onLoaded(ad);
                        ((ExecutorProvider) taskContext.preferences).get().execute(new NotifyTask(this, (byte) 1));
                        TrackerSink sink;
                        if ((Boolean) FeatureFlags.trackAdLoads.get() && (sink = (TrackerSink) this.preferences) != null) {
                            sink.setAdUnit(ad.request.adUnitId);
                            sink.setResponseId(ad.response.responseId);
                            EventTracker tracker = (EventTracker) this.editor;
                            tracker.setSuccess(true);
                            sink.attach(tracker);
                            sink.flush();
                        } else {
                            EventSink eventSink = (EventSink) taskContext.cache;
                            EventTracker tracker = (EventTracker) this.editor;
                            tracker.setAdUnit(ad.request.adUnitId);
                            tracker.setResponseId(ad.response.responseId);
                            tracker.setSuccess(true);
                            eventSink.record(tracker.build());
                        }
                    }
                    return;
                }
            case 19:
                {
                    AppOpenAdLoader loader = (AppOpenAdLoader) cache;
                    LoadedAd ad = (LoadedAd) result;
                    synchronized (loader) {
                        if (ad != null) {
                            ad.markLoaded();
                        }
                        // Clearing pendingRequest under the loader's lock lets the loader accept a
                        // new request.
                        loader.pendingRequest = null;
                        Flag appOpenFlag = Flags.appOpenListenerFlag;
                        // The app-open listener is attached only while its flag is on; the loaded
                        // ad goes to the callback either way.
                        if ((Boolean) FlagRegistry.instance.store.get(appOpenFlag)) {
                            ObjectBox listenerBox = ad.components.listenerBox;
                            AppOpenListener listener = loader.listener;
                            ((AdListenerSet) listenerBox.holder).appOpenListener = listener;
                        }
                        ((AdLoadCallback) this.holder).onLoaded(ad);
                        TrackerSink sink;
                        if ((Boolean) FeatureFlags.trackAdLoads.get() && (sink = (TrackerSink) this.preferences) != null) {
                            sink.setAdUnit(ad.request.adUnitId);
                            sink.setResponseId(ad.response.responseId);
                            EventTracker tracker = (EventTracker) this.editor;
                            tracker.setSuccess(true);
                            sink.attach(tracker);
                            sink.flush();
                        } else {
                            EventSink eventSink = loader.eventSink;
                            EventTracker tracker = (EventTracker) this.editor;
                            tracker.setAdUnit(ad.request.adUnitId);
                            tracker.setResponseId(ad.response.responseId);
                            tracker.setSuccess(true);
                            eventSink.record(tracker.build());
                        }
                    }
                    return;
                }
            case 20:
                {
                    InterstitialAdLoader loader = (InterstitialAdLoader) cache;
                    LoadedAd ad = (LoadedInterstitial) result;
                    synchronized (loader) {
                        if (ad != null) {
                            ad.markLoaded();
                        }
                        loader.pendingRequest = null;
                        Flag interstitialFlag = Flags.interstitialListenerFlag;
                        FlagRegistry registry = FlagRegistry.instance;
                        if ((Boolean) registry.store.get(interstitialFlag)) {
                            ObjectBox listenerBox = ad.components.listenerBox;
                            AdEventListener listener = loader.listener;
                            AdListenerSet listeners = (AdListenerSet) listenerBox.holder;
                            listeners.primaryListener = listener;
                            listeners.secondaryListener = loader.secondaryListener;
                        }
                        ((AdLoadCallback) this.holder).onLoaded(ad);
                        // The same flag that wires both listeners also posts two ListenerTasks,
                        // with codes 1 then 0, to the loader's executor.
                        if ((Boolean) registry.store.get(interstitialFlag)) {
                            loader.executor.execute(new ListenerTask(this, (byte) 1));
                            loader.executor.execute(new ListenerTask(this, (byte) 0));
                        }
                        TrackerSink sink;
                        if ((Boolean) FeatureFlags.trackAdLoads.get() && (sink = (TrackerSink) this.preferences) != null) {
                            sink.setAdUnit(ad.request.adUnitId);
                            sink.setResponseId(ad.response.responseId);
                            EventTracker tracker = (EventTracker) this.editor;
                            tracker.setSuccess(true);
                            sink.attach(tracker);
                            sink.flush();
                        } else {
                            EventSink eventSink = loader.eventSink;
                            EventTracker tracker = (EventTracker) this.editor;
                            tracker.setAdUnit(ad.request.adUnitId);
                            tracker.setResponseId(ad.response.responseId);
                            tracker.setSuccess(true);
                            eventSink.record(tracker.build());
                        }
                    }
                    return;
                }
            default:
                {
                    RewardedAdLoader loader = (RewardedAdLoader) cache;
                    LoadedAd ad = (LoadedRewarded) result;
                    synchronized (loader) {
                        if (ad != null) {
                            ad.markLoaded();
                        }
                        // The reward listener is attached as secondary listener before the
                        // callback sees the ad; a task invoking it is posted and reset() is then
                        // called on this thread.
                        ObjectBox listenerBox = ad.components.listenerBox;
                        RewardListener rewardListener = loader.rewardListener;
                        ((AdListenerSet) listenerBox.holder).secondaryListener = rewardListener;
                        ((AdLoadCallback) this.holder).onLoaded(ad);
                        Executor executor = loader.executor;
                        RewardListener listener = loader.rewardListener;
                        executor.execute(new InvokeTask(listener, (byte) 24));
                        loader.rewardListener.reset();
                        TrackerSink sink;
                        if ((Boolean) FeatureFlags.trackAdLoads.get() && (sink = (TrackerSink) this.preferences) != null) {
                            sink.setAdUnit(ad.request.adUnitId);
                            sink.setResponseId(ad.response.responseId);
                            EventTracker tracker = (EventTracker) this.editor;
                            tracker.setSuccess(true);
                            sink.attach(tracker);
                            sink.flush();
                        } else {
                            EventSink eventSink = loader.eventSink;
                            EventTracker tracker = (EventTracker) this.editor;
                            tracker.setAdUnit(ad.request.adUnitId);
                            tracker.setResponseId(ad.response.responseId);
                            tracker.setSuccess(true);
                            eventSink.record(tracker.build());
                        }
                    }
                    return;
                }
        }
    }

    public final void post(RequestBody body) {
        // Same checks as method with "POST"; a null body is refused.
        method("POST", body);
    }

    public final void setStreamUrl(String url) {
        setUrl(url);
    }

    public final void setMethod(String method, RequestBody body) {
        method(method, body);
    }

    /**
     * Same steps as getCues for the TimedTextNode tree; image cues here are built with two extra
     * fixed constructor arguments.
     */
    @Override
    public final List getCuesAt(long timeUs) {
        TimedTextNode root = (TimedTextNode) this.holder;
        Map globalStyles = (Map) this.editor;
        HashMap regions = (HashMap) this.context;
        HashMap imageMap = (HashMap) cache;
        ArrayList images = new ArrayList<>();
        root.collectImages(timeUs, root.regionId, images);
        TreeMap regionTexts = new TreeMap<>();
        root.collectText(timeUs, false, root.regionId, regionTexts);
        root.applyStyles(timeUs, globalStyles, regions, root.regionId, regionTexts);
        ArrayList cues = new ArrayList<>();
        int size = images.size();
        int index = 0;
        while (index < size) {
            Object item = images.get(index);
            index++;
            Pair pair = (Pair) item;
            // Missing image data skips the reference; present data is Base64-decoded into a bitmap
            // placed by its region's values.
            String encoded = (String) imageMap.get(pair.second);
            if (encoded != null) {
                byte[] bytes = Base64.decode(encoded, 0);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                LegacyRegion region = (LegacyRegion) regions.get(pair.first);
                float position = region.position;
                float line = region.line;
                int lineAnchor = region.lineAnchor;
                float width = region.width;
                float height = region.height;
                int verticalType = region.verticalType;
                cues.add(new LegacyCue(null, null, null, bitmap, line, 0, lineAnchor, position, 0, Integer.MIN_VALUE, -3.4028235E38F, width, height,
                        false, -16777216, verticalType, 0.0F, 0));
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) regionTexts.entrySet()) {
            LegacyRegion region = (LegacyRegion) regions.get(entry.getKey());
            LegacyCueBuilder cue = (LegacyCueBuilder) entry.getValue();
            CharSequence text = cue.text;
            SpannableStringBuilder builder = (SpannableStringBuilder) text;
            for (LegacyDeleteSpan span : builder.getSpans(0, builder.length(), LegacyDeleteSpan.class)) {
                builder.replace(builder.getSpanStart(span), builder.getSpanEnd(span), "");
            }
            // Collapse runs of spaces into one.
            for (int i = 0; i < builder.length(); i++) {
                if (builder.charAt(i) == ' ') {
                    int end;
                    int start = end = i + 1;
                    for (; end < builder.length() && builder.charAt(end) == ' '; end++) {}
                    int extraSpaces = end - start;
                    if (extraSpaces > 0) {
                        builder.delete(i, extraSpaces + i);
                    }
                }
            }
            if (builder.length() > 0 && builder.charAt(0) == ' ') {
                builder.delete(0, 1);
            }
            // Drop spaces after line breaks.
            for (int i = 0; i < builder.length() - 1; i++) {
                if (builder.charAt(i) == '\n') {
                    int following = i + 1;
                    if (builder.charAt(following) == ' ') {
                        builder.delete(following, i + 2);
                    }
                }
            }
            if (builder.length() > 0 && builder.charAt(builder.length() - 1) == ' ') {
                builder.delete(builder.length() - 1, builder.length());
            }
            // Drop spaces before line breaks.
            for (int i = 0; i < builder.length() - 1; i++) {
                if (builder.charAt(i) == ' ') {
                    int following = i + 1;
                    if (builder.charAt(following) == '\n') {
                        builder.delete(i, following);
                    }
                }
            }
            if (builder.length() > 0 && builder.charAt(builder.length() - 1) == '\n') {
                builder.delete(builder.length() - 1, builder.length());
            }
            float line = region.line;
            int lineType = region.lineType;
            cue.line = line;
            cue.lineType = lineType;
            cue.lineAnchor = region.lineAnchor;
            cue.position = region.position;
            cue.size = region.width;
            float textSize = region.textSize;
            int textSizeType = region.textSizeType;
            cue.textSize = textSize;
            cue.textSizeType = textSizeType;
            cue.verticalType = region.verticalType;
            cues.add(cue.build());
        }
        return cues;
    }

    /**
     * Resets every customer field to its logged-out value ("0" for ids, "" for text) in one batch
     * applied asynchronously; the IPTV login fields are left alone.
     */
    public final void logoutCustomer() {
        SharedPreferences.Editor prefsEditor = (SharedPreferences.Editor) this.editor;
        prefsEditor.putBoolean("is_customer_logged", false);
        prefsEditor.putString("customer_id", "0");
        prefsEditor.putString("customer_name", "");
        prefsEditor.putString("customer_email", "");
        prefsEditor.putString("customer_auth_token", "");
        prefsEditor.putString("customer_trial_password", "");
        prefsEditor.putString("active_iptv_id", "0");
        prefsEditor.apply();
    }

    public final String getServerUrl(String path) {
        SharedPreferences prefs = (SharedPreferences) this.preferences;
        String protocol = prefs.getString("server_protocol", "http");
        String empty = "";
        String host = prefs.getString("url_data", "");
        String port;
        if (protocol.equals("http")) {
            port = prefs.getString("port", "");
        } else {
            port = prefs.getString("https_port", "");
        }
        String portSuffix = port != null && !port.isEmpty() ? ":".concat(port) : empty;
        return new StringBuilder(protocol).append("://").append(host).append(portSuffix).append("/").append(path).toString();
    }

    public final void logout() {
        // Marks cached catalogue data as not loaded so it is fetched again after the next login.
        CacheState.loaded = false;
        ((SharedPreferences.Editor) editor).putString("login_type", "none");
        ((SharedPreferences.Editor) editor).putBoolean("autologin", false);
        ((SharedPreferences.Editor) editor).putBoolean("islogged", false);
        ((SharedPreferences.Editor) editor).putString("date_tv", "");
        ((SharedPreferences.Editor) editor).putString("date_movies", "");
        ((SharedPreferences.Editor) editor).putString("date_series", "");
        ((SharedPreferences.Editor) editor).putString("username", ((CredentialCipher) holder).encrypt(""));
        ((SharedPreferences.Editor) editor).putString("password", ((CredentialCipher) holder).encrypt(""));
        ((SharedPreferences.Editor) editor).putString("message", "");
        ((SharedPreferences.Editor) editor).putString("status", "");
        ((SharedPreferences.Editor) editor).putString("exp_date", "");
        ((SharedPreferences.Editor) editor).putString("active_cons", "");
        ((SharedPreferences.Editor) editor).putString("max_connections", "");
        ((SharedPreferences.Editor) editor).putBoolean("is_xui", true);
        ((SharedPreferences.Editor) editor).putString("url_data", "");
        ((SharedPreferences.Editor) editor).putString("port", "");
        ((SharedPreferences.Editor) editor).putString("https_port", "");
        ((SharedPreferences.Editor) editor).putString("server_protocol", "");
        ((SharedPreferences.Editor) editor).putString("z4_live_allowed", "");
        ((SharedPreferences.Editor) editor).putString("user_id", "0");
        ((SharedPreferences.Editor) editor).apply();
        // In-memory lists of notifications, radio, episodes and live channels are emptied so no
        // data from the old account remains on screen.
        if (!Callback.getArrayListNotify().isEmpty()) {
            Callback.getArrayListNotify().clear();
        }
        if (!Callback.getArrayListRadio().isEmpty()) {
            Callback.getArrayListRadio().clear();
        }
        if (!Callback.getArrayListEpisodes().isEmpty()) {
            Callback.getArrayListEpisodes().clear();
        }
        if (!Callback.getArrayListLive().isEmpty()) {
            Callback.getArrayListLive().clear();
        }
    }

    @Override
    public final int getEventCount() {
        return ((long[]) preferences).length;
    }

    /**
     * Wraps a request into a transport event: a context with the request's priority and the
     * transport's backend and extras, and a payload stamped with the runtime's event and uptime
     * clocks and encoded with the transformer. Scheduling runs on the scheduler's executor with a
     * NoopCallback, so the caller learns nothing about the outcome.
     */
    public final void sendEvent(Request event) {
        NoopCallback callback = new NoopCallback((byte) 6);
        TransportRuntime runtime = (TransportRuntime) cache;
        TransportContext transportContext = (TransportContext) this.holder;
        String transportName = (String) this.preferences;
        Transformer transformer = (Transformer) this.context;
        Encoding encoding = (Encoding) this.editor;
        EventScheduler scheduler = runtime.scheduler;
        EventPriority priority = event.priority;
        ContextBuilder contextBuilder = TransportContext.builder();
        contextBuilder.setBackendName(transportContext.backendName);
        contextBuilder.priority = priority;
        contextBuilder.extras = transportContext.extras;
        TransportContext eventContext = contextBuilder.build();
        TaskContext builder = new TaskContext((byte) 4);
        builder.extra = new HashMap<>();
        builder.context = runtime.eventClock.getTime();
        builder.cache = runtime.uptimeClock.getTime();
        builder.holder = transportName;
        builder.editor = new EncodedPayload(encoding, (byte[]) transformer.apply(event.payload));
        builder.preferences = event.code;
        EventPayload payload = builder.build();
        scheduler.executor.execute(new ScheduleTask(scheduler, eventContext, callback, payload));
    }

    /**
     * The three getters below are aliases of getOverrides.
     */
    public final RemoteOverrides getFeatures() {
        return getOverrides();
    }

    public final RemoteOverrides getConfig() {
        return getOverrides();
    }

    public final RemoteOverrides getSettings() {
        return getOverrides();
    }

    /**
     * Built on first use from an OverrideLoader bound to this object and kept in cache; every
     * settings getter with an override goes through it.
     */
    public final RemoteOverrides getOverrides() {
        RemoteOverrides overrides = (RemoteOverrides) cache;
        if (overrides == null) {
            overrides = new RemoteOverrides(new OverrideLoader(this, (byte) 3));
            cache = overrides;
        }
        return overrides;
    }

    /**
     * Stores the value in holder, keeping first insertion order, then notifies the observer for
     * that key in editor and the one in context, each only if registered.
     */
    public final void setValue(Object value, String key) {
        ((LinkedHashMap) holder).put(key, value);
        ValueObserver observer = (ValueObserver) ((LinkedHashMap) editor).get(key);
        if (observer != null) {
            observer.onChanged(value);
        }
        ValueObserver flowObserver = (ValueObserver) ((LinkedHashMap) context).get(key);
        if (flowObserver != null) {
            flowObserver.onChanged(value);
        }
    }

    public final String getAdultPassword() {
        SharedPreferences prefs = (SharedPreferences) this.preferences;
        // An empty stored value returns "" without calling decrypt.
        if (prefs.getString("adult_password", "").isEmpty()) {
            return "";
        }
        return ((CredentialCipher) holder).decrypt(prefs.getString("adult_password", ""));
    }

    public final void setAnyName(String name) {
        SharedPreferences.Editor prefsEditor = (SharedPreferences.Editor) this.editor;
        prefsEditor.putString("any_name", name);
        prefsEditor.apply();
    }

    /**
     * Sends one request with the package name and client version through the service proxy, reads
     * the response and parses the signal bytes when no parsed signal came back. The validated
     * signal goes into the queue in context; any failure on the way puts defaultSignal instead.
     * Either way the client disconnects and the handler thread quits, so each instance makes one
     * exchange.
     */
    @Override
    public final void onConnected(Bundle bundle) {
        LinkedBlockingQueue queue = (LinkedBlockingQueue) this.context;
        HandlerThread thread = (HandlerThread) cache;
        RemoteProxy proxy = null;
        try {
            proxy = (GassServiceProxy) ((GassServiceClient) holder).getService();
        } catch (IllegalStateException | DeadObjectException e) {}
        if (proxy != null) {
            try {
                GassRequest request = new GassRequest((String) this.preferences, 1, (String) editor);
                Parcel data = proxy.obtainData();
                ParcelUtil.writeParcelable(data, request);
                Parcel reply = proxy.transact(data, 1);
                GassResponse response = (GassResponse) ParcelUtil.readParcelable(reply, GassResponse.CREATOR);
                reply.recycle();
                if (response.signal == null) {
                    try {
                        byte[] bytes = response.signalBytes;
                        int runtimeVersion = ProtoRuntime.VERSION;
                        response.signal = AdSignal.parseFrom(bytes, ProtoRegistry.DEFAULT);
                        response.signalBytes = null;
                    } catch (InvalidProtoException | NullPointerException e) {
                        throw new IllegalStateException(e);
                    }
                }
                response.validate();
                queue.put(response.signal);
            } catch (Throwable e) {
                try {
                    queue.put(defaultSignal());
                } catch (InterruptedException e1) {}
            } finally {
                disconnect();
                thread.quit();
            }
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionFailure failure) {
        // Gives a reader of the queue a fallback signal instead of leaving it waiting when the
        // service cannot be reached.
        try {
            ((LinkedBlockingQueue) context).put(defaultSignal());
        } catch (InterruptedException e) {}
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // Same fallback as onConnectionFailed when the connection drops.
        try {
            ((LinkedBlockingQueue) context).put(defaultSignal());
        } catch (InterruptedException e) {}
    }

    /**
     * Validation result for the add-account screen held in cache: ignored once the screen is
     * finishing; "1" submits the account with the strings held in holder, preferences, editor and
     * context and the user's expiry, "0" when unknown; any other value stops the saving state and
     * shows a failure toast.
     */
    @Override
    public final void onEnd(String success, ItemLoginUser user, ItemLoginServer server, String message) {
        AddCustomerAccountActivity activity = (AddCustomerAccountActivity) cache;
        if (activity.isFinishing()) {
            return;
        }
        if ("1".equals(success)) {
            String expDate = user != null && user.getExpDate() != null ? user.getExpDate() : "0";
            activity.submitAccount((String) holder, activity.connectionType, (String) preferences, (String) editor, (String) context, expDate);
            return;
        }
        int instanceCount = AddCustomerAccountActivity.DEFAULT_FLAG;
        activity.setSaving(false);
        Toasty.makeText(activity, activity.getString(R.string.customer_validate_failed), 0);
    }

    @Override
    public final void onStart() {
        AddCustomerAccountActivity activity = (AddCustomerAccountActivity) cache;
        int instanceCount = AddCustomerAccountActivity.DEFAULT_FLAG;
        activity.setSaving(true);
    }

    /**
     * Builds the ad components for the bound view with a ViewBinding and a wrapped listener, then
     * stores a task for them in the locked slot under the slot's lock before handing the built
     * result to the consumer.
     */
    @Override
    public final void onViewBound(View view) {
        LockedSlot slot = (LockedSlot) this.context;
        ObjectBox registry = (ObjectBox) ((AdBindings) cache).registry;
        ViewFactory factory = (ViewFactory) this.preferences;
        ViewConfig config = (ViewConfig) this.editor;
        ResultConsumer consumer = (ResultConsumer) this.holder;
        WrappedListener listener = new WrappedListener(new ListenerPair(registry, config), null, (byte) 1);
        ViewBinding binding = new ViewBinding(factory, config, null);
        AdComponents components = (AdComponents) registry.holder;
        ComponentBuilder builder = new ComponentBuilder(components.configuration, components.parameters, binding, listener);
        TaggedTask task = new TaggedTask(registry, builder, (byte) 3);
        synchronized (slot) {
            slot.holder = task;
        }
        consumer.accept(builder.build());
    }

    /**
     * Stores now in the device's default time zone as "dd-MM-yyyy HH:mm:ss" text, the form later
     * read back by getValue or getDateValue.
     */
    public final void saveCurrentDate(String key) {
        Calendar instance = Calendar.getInstance();
        String date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(instance.getTime());
        SharedPreferences.Editor prefsEditor = (SharedPreferences.Editor) this.editor;
        prefsEditor.putString(key, date);
        prefsEditor.apply();
    }

    public final String getAfrMode() {
        // Normalised both before and after the remote "afr" override, so the result is always
        // "off", "seamless" or "always".
        return normalizeAfrMode(getOverrides().overrideString("afr", normalizeAfrMode(((SharedPreferences) preferences).getString("afr_mode", "off"))));
    }

    /**
     * Writes "" rather than removing the key, so contains() still reports it.
     */
    public final void clearString(String key) {
        SharedPreferences.Editor prefsEditor = (SharedPreferences.Editor) this.editor;
        prefsEditor.putString(key, "");
        prefsEditor.apply();
    }

    public final String getAgentName() {
        return ((SharedPreferences) preferences).getString("agent_name", "");
    }

    /**
     * Marks the customer as logged in; a non-empty auth token is stored encrypted behind the
     * "enc1:" prefix and a null or empty one as "".
     */
    public final void saveCustomer(String id, String name, String email, String authToken) {
        SharedPreferences.Editor prefsEditor = (SharedPreferences.Editor) this.editor;
        prefsEditor.putString("customer_id", id);
        prefsEditor.putString("customer_name", name);
        prefsEditor.putString("customer_email", email);
        prefsEditor.putString("customer_auth_token", authToken != null && !authToken.isEmpty()
                ? "enc1:".concat(((CredentialCipher) holder).encrypt(authToken)) : "");
        prefsEditor.putBoolean("is_customer_logged", true);
        prefsEditor.apply();
    }

    /**
     * Failure handler for the same roles as onSuccess. Each ad case turns the throwable into an
     * AdError, notifies listeners, reports the error, tells the callback the load failed and
     * records the failure in a TrackerSink when tracking is on and a sink exists, else in the
     * loader's EventSink.
     */
    @Override
    public final void onFailure(Throwable e) {
        switch (kind) {
            case 11:
                {
                    String message = e.getMessage();
                    Flag reportFlag = Flags.reportSignalErrors;
                    // The reportSignalErrors flag only decides whether the error is reported as
                    // important or as ordinary.
                    if ((Boolean) FlagRegistry.instance.store.get(reportFlag)) {
                        AdServices.instance.errors.reportImportant("SignalGeneratorImpl.generateSignals", e);
                    } else {
                        AdServices.instance.errors.report("SignalGeneratorImpl.generateSignals", e);
                    }
                    TrackerSink sink = SignalGenerator.findTrackerSink((FutureResult) holder, (RequestParams) this.preferences);
                    if ((Boolean) FeatureFlags.trackQueryInfo.get() && sink != null) {
                        EventTracker tracker = (EventTracker) this.context;
                        tracker.setException(e);
                        tracker.setSuccess(false);
                        sink.attach(tracker);
                        sink.flush();
                    }
                    QueryInfoCallback callback = (QueryInfoCallback) this.editor;
                    if (callback != null) {
                        try {
                            // Every message except the unsupported-format one gets the "Internal
                            // error. " prefix, 16 characters, hence the extra capacity.
                            if (!"Unknown format is no longer supported.".equals(message)) {
                                int capacity = String.valueOf(message).length() + 16;
                                message = new StringBuilder(capacity).append("Internal error. ").append(message).toString();
                            }
                            callback.onError(message);
                        } catch (RemoteException e1) {
                            AdLog.warn("", e1);
                        }
                    }
                    return;
                }
            case 18:
                {
                    EventTracker tracker = (EventTracker) this.editor;
                    Flag logFlag = Flags.logAdFailures;
                    if ((Boolean) FlagRegistry.instance.store.get(logFlag)) {
                        AdLog.info("Native ad failed to load", e);
                    }
                    NativeAdComponent component = (NativeAdComponent) this.context;
                    AdError error = AdErrors.fromThrowable(e, ((AdRequestConfig) component.requestConfig.get()).responseInfo);
                    ((ErrorNotifier) component.errorNotifier.get()).notifyError(error);
                    TaskContext taskContext = (TaskContext) cache;
                    ((ExecutorProvider) taskContext.preferences).get().execute(new ErrorTask(this, error, (byte) 13));
                    SharedChecks.reportLoadError(error.code, "NativeAdLoader.onFailure", e);
                    ((NativeAdCallback) holder).onFailed();
                    if ((Boolean) FeatureFlags.trackAdLoads.get()) {
                        TrackerSink sink = (TrackerSink) this.preferences;
                        if (sink != null) {
                            sink.setAdError(error);
                            tracker.setException(e);
                            tracker.setSuccess(false);
                            sink.attach(tracker);
                            sink.flush();
                            // Recording in the sink ends the case; the EventSink path below runs
                            // only when tracking is off or no sink exists.
                            return;
                        }
                    }
                    EventSink eventSink = (EventSink) taskContext.cache;
                    tracker.setAdError(error);
                    tracker.setException(e);
                    tracker.setSuccess(false);
                    eventSink.record(tracker.build());
                    return;
                }
            case 19:
                {
                    Flag logFlag = Flags.logAdFailures;
                    FlagRegistry registry = FlagRegistry.instance;
                    if ((Boolean) registry.store.get(logFlag)) {
                        AdLog.info("App open ad failed to load", e);
                    }
                    AppOpenAdLoader loader = (AppOpenAdLoader) cache;
                    // With no component available the error carries no response info, the listener
                    // is notified directly and no-fill is signalled through a newly built
                    // component.
                    AppOpenComponent component = (AppOpenComponent) loader.adResult.peek();
                    AdError error;
                    if (component == null) {
                        error = AdErrors.fromThrowable(e, null);
                    } else {
                        error = AdErrors.fromThrowable(e, component.getRequestConfig().responseInfo);
                    }
                    synchronized (loader) {
                        loader.pendingRequest = null;
                        if (component != null) {
                            ((ErrorNotifier) component.errorNotifier.get()).notifyError(error);
                            Flag appOpenFlag = Flags.appOpenListenerFlag;
                            if ((Boolean) registry.store.get(appOpenFlag)) {
                                loader.executor.execute(new ErrorTask(this, error, (byte) 14));
                            }
                        } else {
                            loader.listener.notifyError(error);
                            loader.buildComponent((AppOpenRequest) this.context).create().adapter().listeners.notifyNoFill();
                        }
                        SharedChecks.reportLoadError(error.code, "AppOpenAdLoader.onFailure", e);
                        ((AdLoadCallback) holder).onFailed();
                        TrackerSink sink;
                        if ((Boolean) FeatureFlags.trackAdLoads.get() && (sink = (TrackerSink) this.preferences) != null) {
                            sink.setAdError(error);
                            EventTracker tracker = (EventTracker) this.editor;
                            tracker.setException(e);
                            tracker.setSuccess(false);
                            sink.attach(tracker);
                            sink.flush();
                        } else {
                            EventSink eventSink = loader.eventSink;
                            EventTracker tracker = (EventTracker) this.editor;
                            tracker.setAdError(error);
                            tracker.setException(e);
                            tracker.setSuccess(false);
                            eventSink.record(tracker.build());
                        }
                    }
                    return;
                }
            case 20:
                {
                    Flag logFlag = Flags.logAdFailures;
                    FlagRegistry registry = FlagRegistry.instance;
                    if ((Boolean) registry.store.get(logFlag)) {
                        AdLog.info("Interstitial ad failed to load", e);
                    }
                    AdComponents components = (AdComponents) this.context;
                    AdError error = AdErrors.fromThrowable(e, ((AdRequestConfig) components.requestConfig.get()).responseInfo);
                    InterstitialAdLoader loader = (InterstitialAdLoader) cache;
                    synchronized (loader) {
                        loader.pendingRequest = null;
                        ((ErrorNotifier) components.errorNotifier.get()).notifyError(error);
                        Flag interstitialFlag = Flags.interstitialListenerFlag;
                        if ((Boolean) registry.store.get(interstitialFlag)) {
                            // Two ErrorNotifyTasks, codes 0 then 1, are posted only while the
                            // interstitial listener flag is on.
                            loader.executor.execute(new ErrorNotifyTask(this, error, (byte) 0));
                            loader.executor.execute(new ErrorNotifyTask(this, error, (byte) 1));
                        }
                        SharedChecks.reportLoadError(error.code, "InterstitialAdLoader.onFailure", e);
                        ((AdLoadCallback) holder).onFailed();
                        TrackerSink sink;
                        if ((Boolean) FeatureFlags.trackAdLoads.get() && (sink = (TrackerSink) this.preferences) != null) {
                            sink.setAdError(error);
                            EventTracker tracker = (EventTracker) this.editor;
                            tracker.setException(e);
                            tracker.setSuccess(false);
                            sink.attach(tracker);
                            sink.flush();
                        } else {
                            EventSink eventSink = loader.eventSink;
                            EventTracker tracker = (EventTracker) this.editor;
                            tracker.setAdError(error);
                            tracker.setException(e);
                            tracker.setSuccess(false);
                            eventSink.record(tracker.build());
                        }
                    }
                    return;
                }
            default:
                {
                    Flag logFlag = Flags.logAdFailures;
                    if ((Boolean) FlagRegistry.instance.store.get(logFlag)) {
                        AdLog.info("Rewarded ad failed to load", e);
                    }
                    RewardedAdLoader loader = (RewardedAdLoader) cache;
                    // Same split as the app-open case: with a component the error goes through its
                    // notifier and an ErrorTask; without one the reward listener is told directly
                    // and no-fill goes through a newly built component.
                    RewardedComponent component = (RewardedComponent) loader.adResult.peek();
                    AdError error;
                    if (component == null) {
                        error = AdErrors.fromThrowable(e, null);
                    } else {
                        error = AdErrors.fromThrowable(e, component.getRequestConfig().responseInfo);
                    }
                    synchronized (loader) {
                        if (component != null) {
                            ((ErrorNotifier) component.errorNotifier.get()).notifyError(error);
                            loader.executor.execute(new ErrorTask(this, error, (byte) 16));
                        } else {
                            loader.rewardListener.notifyError(error);
                            loader.buildComponent((RewardedRequest) this.context).build().adapter().listeners.notifyNoFill();
                        }
                        SharedChecks.reportLoadError(error.code, "RewardedAdLoader.onFailure", e);
                        ((AdLoadCallback) holder).onFailed();
                        TrackerSink sink;
                        if ((Boolean) FeatureFlags.trackAdLoads.get() && (sink = (TrackerSink) this.preferences) != null) {
                            sink.setAdError(error);
                            EventTracker tracker = (EventTracker) this.editor;
                            tracker.setException(e);
                            tracker.setSuccess(false);
                            sink.attach(tracker);
                            sink.flush();
                        } else {
                            EventSink eventSink = loader.eventSink;
                            EventTracker tracker = (EventTracker) this.editor;
                            tracker.setAdError(error);
                            tracker.setException(e);
                            tracker.setSuccess(false);
                            eventSink.record(tracker.build());
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Writes nothing while "hw_decode" is remotely managed, so the override and the stored value
     * cannot disagree from a local write.
     */
    public final void setHardwareDecoding(Boolean enabled) {
        SharedPreferences.Editor prefsEditor = (SharedPreferences.Editor) this.editor;
        if (isRemoteManaged("hw_decode")) {
            return;
        }
        prefsEditor.putBoolean("hardware_decoding", enabled);
        prefsEditor.apply();
    }

    public final String getAnyName() {
        return ((SharedPreferences) preferences).getString("any_name", "");
    }

    public final void setTimeFormat(boolean enabled) {
        SharedPreferences.Editor prefsEditor = (SharedPreferences.Editor) this.editor;
        if (isRemoteManaged("time_format")) {
            return;
        }
        prefsEditor.putBoolean("time_format", enabled);
        prefsEditor.apply();
    }

    /**
     * Defaults to 80; a read error, e.g. the key stored with another type, also yields 80.
     */
    public final int getBlurRadius() {
        try {
            return ((SharedPreferences) preferences).getInt("blur_radius", 80);
        } catch (Exception e) {
            return 80;
        }
    }

    /**
     * The managed key "autostart_boot" differs from the stored key "auto_start".
     */
    public final void setAutoStart(boolean enabled) {
        SharedPreferences.Editor prefsEditor = (SharedPreferences.Editor) this.editor;
        if (isRemoteManaged("autostart_boot")) {
            return;
        }
        prefsEditor.putBoolean("auto_start", enabled);
        prefsEditor.apply();
    }

    /**
     * Shared by getValue and getDateValue; "" when unset.
     */
    public final String getString(String key) {
        return ((SharedPreferences) preferences).getString(key, "");
    }

    /** The stored text of key, e.g. a catalogue's last update date; "" when unset. */
    public final String getValue(String key) {
        return getString(key);
    }

    public final String getDateValue(String key) {
        return getString(key);
    }

    public final void setLiveFormat(int format) {
        SharedPreferences.Editor prefsEditor = (SharedPreferences.Editor) this.editor;
        prefsEditor.putInt("live_format", format);
        prefsEditor.apply();
    }

    /**
     * Three cases: nothing stored gives ""; a token without the "enc1:" prefix is re-saved
     * encrypted and returned as read; a prefixed token is decrypted after its 5-character prefix,
     * with null or the text "null" giving "".
     */
    public final String getCustomerAuthToken() {
        CredentialCipher cipher = (CredentialCipher) this.holder;
        SharedPreferences prefs = (SharedPreferences) this.preferences;
        String empty = "";
        String string = prefs.getString("customer_auth_token", "");
        if (string != null && !string.isEmpty()) {
            if (!string.startsWith("enc1:")) {
                // Migrate a plain token to the encrypted form.
                SharedPreferences.Editor prefsEditor = (SharedPreferences.Editor) this.editor;
                prefsEditor.putString("customer_auth_token", !string.isEmpty() ? "enc1:".concat(cipher.encrypt(string)) : empty);
                prefsEditor.apply();
                return string;
            }
            String token = cipher.decrypt(string.substring(5));
            if (token != null && !"null".equals(token)) {
                return token;
            }
        }
        return "";
    }

    /**
     * Stores the encrypted credentials and the account and server details in one batch. Any
     * exception skips apply(), leaving the puts buffered in the shared editor until another setter
     * applies.
     */
    public final void saveLogin(ItemLoginUser user, ItemLoginServer server) {
        try {
            ((SharedPreferences.Editor) editor).putString("username", ((CredentialCipher) holder).encrypt(user.getUsername()));
            ((SharedPreferences.Editor) editor).putString("password", ((CredentialCipher) holder).encrypt(user.getPassword()));
            ((SharedPreferences.Editor) editor).putString("message", user.getMessage());
            ((SharedPreferences.Editor) editor).putString("status", user.getStatus());
            ((SharedPreferences.Editor) editor).putString("exp_date", user.getExpDate());
            ((SharedPreferences.Editor) editor).putString("active_cons", user.getActiveCons());
            ((SharedPreferences.Editor) editor).putString("max_connections", user.getMaxConnections());
            ((SharedPreferences.Editor) editor).putBoolean("is_xui", server.getXui());
            ((SharedPreferences.Editor) editor).putString("url_data", server.getUrl());
            ((SharedPreferences.Editor) editor).putString("port", server.getPort());
            ((SharedPreferences.Editor) editor).putString("https_port", server.getHttpsPort());
            ((SharedPreferences.Editor) editor).putString("server_protocol", server.getServerProtocol());
            // The pending live-allowed value is consumed here; overrides are reloaded only when it
            // was written.
            String liveAllowed = pendingLiveAllowed;
            if (liveAllowed != null) {
                pendingLiveAllowed = null;
                ((SharedPreferences.Editor) editor).putString("z4_live_allowed", liveAllowed);
            }
            ((SharedPreferences.Editor) editor).apply();
            if (liveAllowed != null) {
                getOverrides().reload();
            }
            return;
        } catch (Exception e) {
            return;
        }
    }

    public final String getCustomerId() {
        return ((SharedPreferences) preferences).getString("customer_id", "0");
    }

    public final void setLoginType(String type) {
        SharedPreferences.Editor prefsEditor = (SharedPreferences.Editor) this.editor;
        prefsEditor.putString("login_type", type);
        prefsEditor.apply();
    }

    /**
     * Sleep timer in minutes, accepted in 0..240; other values, e.g. 300, read as 0.
     */
    public final int getDefaultSleep() {
        int minutes = ((SharedPreferences) preferences).getInt("default_sleep", 0);
        if (minutes >= 0 && minutes <= 240) {
            return minutes;
        }
        return 0;
    }

    /**
     * Only a change of user, or a null id, marks the cached catalogue stale; saving the same id
     * keeps it.
     */
    public final void setUserId(String userId) {
        if (userId == null || !userId.equals(getUserId())) {
            CacheState.loaded = false;
        }
        ((SharedPreferences.Editor) editor).putString("user_id", userId);
        ((SharedPreferences.Editor) editor).apply();
    }

    // EPG shift in seconds; a per-user value takes precedence over the global one.
    public final long getEpgShift() {
        // Reads "epg_shift_min_u" plus the user id, or the global "epg_shift_min" when that key is
        // absent; the minutes are clamped, passed through the "epg_shift" override and clamped
        // again, then multiplied by 60. Example: 30 minutes kept by clamping gives 1800.
        RemoteOverrides overrides = getOverrides();
        String userKey = "epg_shift_min_u" + getUserId();
        SharedPreferences prefs = (SharedPreferences) this.preferences;
        return Ranges.clampShift(Ranges.clampShift(overrides.overrideInt(Ranges.clampShift(prefs.getInt(!prefs.contains(userKey) ? "epg_shift_min" : userKey, 0)), "epg_shift"))) * 60L;
    }

    /**
     * With at least one filter present, a color is excluded when lightness is at least 0.95 or at
     * most 0.05, or when hue is 10..37 degrees with saturation at most 0.82; the same test runs
     * for each filter, so only whether filters exist matters. Example: lightness 0.97 is excluded,
     * hue 20 with saturation 0.5 too.
     */
    public final boolean isExcludedColor(float[] hsl) {
        Palette.Filter[] filters = (Palette.Filter[]) this.context;
        if (filters != null && filters.length > 0) {
            for (Palette.Filter filter : filters) {
                float lightness = hsl[2];
                if (lightness >= 0.95F || lightness <= 0.05F) {
                    return true;
                }
                float hue = hsl[0];
                if (hue >= 10.0F && hue <= 37.0F && hsl[1] <= 0.82F) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Copies the five slots and kind exactly as given; the slot order differs from the constructor
     * taking cache first.
     */
    public SettingsSession(Object holder, Object preferences, Object editor, Object context, Object cache, byte kind, boolean marker) {
        this.kind = kind;
        this.holder = holder;
        this.preferences = preferences;
        this.editor = editor;
        this.context = context;
        this.cache = cache;
    }

    /**
     * Native-ad mapper role: wraps each image binder, using its local interface when it has one
     * and a proxy otherwise, then collects mute reasons into cache and the icon into preferences.
     * Each remote call has its own try, so one failing call leaves the others' results in place.
     */
    public SettingsSession(NativeMapperBinder binder) {
        kind = 14;
        editor = new ArrayList<>();
        context = new ControllerState();
        cache = new ArrayList<>();
        this.holder = binder;
        NativeImage icon = null;
        try {
            List images = binder.getImages();
            if (images != null) {
                for (Object item : images) {
                    NativeImageBinder image;
                    if (item instanceof IBinder) {
                        IBinder imageBinder = (IBinder) item;
                        IInterface local = imageBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
                        if (local instanceof NativeImageBinder) {
                            image = (NativeImageBinder) local;
                        } else {
                            image = new NativeImageProxy(imageBinder);
                        }
                    } else {
                        image = null;
                    }
                    if (image != null) {
                        ((ArrayList) editor).add(new NativeImage(image));
                    }
                }
            }
        } catch (RemoteException e) {
            AdLog.warn("", e);
        }
        try {
            List reasons = ((NativeMapperBinder) this.holder).getMuteReasons();
            if (reasons != null) {
                for (Object item : reasons) {
                    MuteReasonBinder reason;
                    if (item instanceof IBinder) {
                        reason = MuteReasonStub.fromBinder((IBinder) item);
                    } else {
                        reason = null;
                    }
                    if (reason != null) {
                        ((ArrayList) cache).add(new MuteReason(reason));
                    }
                }
            }
        } catch (RemoteException e) {
            AdLog.warn("", e);
        }
        try {
            NativeImageBinder iconBinder = ((NativeMapperBinder) this.holder).getIcon();
            if (iconBinder != null) {
                icon = new NativeImage(iconBinder);
            }
        } catch (RemoteException e) {
            AdLog.warn("", e);
        }
        preferences = icon;
        try {
            if (((NativeMapperBinder) this.holder).getAttributionInfo() != null) {
                new EntryList(((NativeMapperBinder) this.holder).getAttributionInfo());
            }
        } catch (RemoteException e) {
            AdLog.warn("", e);
        }
    }

    public SettingsSession(boolean flag) {
        // Sets kind 7 and leaves every slot null, unlike the byte constructor's kind-7 defaults.
        kind = 7;
    }

    /**
     * Starts a dedicated HandlerThread and connects the client at once with this object as
     * connection and failure callback; the result reaches the LinkedBlockingQueue in context
     * through onConnected or the failure callbacks. The package name and client version are kept
     * for the request.
     */
    public SettingsSession(Context context, String packageName, String clientVersion) {
        kind = 23;
        this.preferences = packageName;
        this.editor = clientVersion;
        HandlerThread thread = new HandlerThread("GassClient");
        cache = thread;
        thread.start();
        BaseClient client = new GassServiceClient(9200000, this, this, context, thread.getLooper());
        holder = client;
        this.context = new LinkedBlockingQueue<>();
        client.connect();
    }

    public SettingsSession(Context context, LazyProvider first, LazyProvider second, SignalConfig config) {
        kind = 15;
        // Keeps the application Context when one exists so the stored context outlives the
        // caller's.
        holder = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.editor = first;
        this.preferences = second;
        cache = null;
        this.context = config;
    }

    /**
     * Legacy timed-text role: the TreeSet sorts the tree's event times and drops duplicates, and
     * the array built from it backs getEventTimeCount, getEventTime and getNextEventTimeIndex.
     * Global styles are wrapped read-only before getCues passes them on.
     */
    public SettingsSession(LegacyTtmlNode root, HashMap globalStyles, HashMap regions, HashMap imageMap) {
        kind = 12;
        this.holder = root;
        this.context = regions;
        cache = imageMap;
        editor = Collections.unmodifiableMap(globalStyles);
        TreeSet times = new TreeSet<>();
        int i = 0;
        root.collectEventTimes(times, false);
        long[] eventTimes = new long[times.size()];
        Iterator iterator = times.iterator();
        while (iterator.hasNext()) {
            eventTimes[i] = (Long) iterator.next();
            i++;
        }
        preferences = eventTimes;
    }

    /**
     * Cast logging role: client and application id are what each new CastSessionLog is built from.
     */
    public SettingsSession(CastLogClient client, CastAppConfig config, String applicationId) {
        kind = 25;
        this.holder = client;
        this.preferences = config;
        this.editor = applicationId;
        cache = new TaggedTask(this, (byte) 15);
    }

    /**
     * Image loader with a caller-chosen size; the cancel call starts it with no task and no
     * current uri.
     */
    public SettingsSession(Context context, ImageSize size) {
        kind = 13;
        this.holder = context;
        this.preferences = size;
        cancelImageLoad();
    }

    /**
     * Value store role: holder starts as a copy of the given values, and the three other maps are
     * filled later.
     */
    public SettingsSession(Map values) {
        kind = 8;
        holder = new LinkedHashMap<>(values);
        preferences = new LinkedHashMap<>();
        editor = new LinkedHashMap<>();
        context = new LinkedHashMap<>();
        cache = new StateProvider(this, (byte) 1);
    }

    /**
     * Timed-text role: same event-time setup as the legacy constructor, used by getCuesAt.
     */
    public SettingsSession(TimedTextNode root, HashMap globalStyles, HashMap regions, HashMap imageMap) {
        kind = 10;
        this.holder = root;
        this.context = regions;
        cache = imageMap;
        editor = Collections.unmodifiableMap(globalStyles);
        TreeSet times = new TreeSet<>();
        int i = 0;
        root.collectEventTimes(times, false);
        long[] eventTimes = new long[times.size()];
        Iterator iterator = times.iterator();
        while (iterator.hasNext()) {
            eventTimes[i] = (Long) iterator.next();
            i++;
        }
        preferences = eventTimes;
    }

    /**
     * Kind 7 starts a request builder as GET with no headers and an empty tag map; every other
     * kind sets "none" and empty strings.
     */
    public SettingsSession(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                cache = TagMap.EMPTY;
                preferences = "GET";
                editor = new EntryList();
                return;
            default:
                holder = "none";
                preferences = "";
                editor = "";
                context = "";
                return;
        }
    }

    /**
     * Same as the constructor above with cache given first.
     */
    public SettingsSession(Object cache, Object holder, Object preferences, Object editor, Object context, byte kind) {
        this.kind = kind;
        this.cache = cache;
        this.holder = holder;
        this.preferences = preferences;
        this.editor = editor;
        this.context = context;
    }

    /**
     * Kind 13 makes an image loader whose ImageSize(-1, 0, false) makes loadImage request 0x0. Any
     * other kind makes the settings store on the private preferences file
     * "APPLICATION_ID_sp_lantevik", with one Editor shared by all setters.
     */
    public SettingsSession(Context context, byte kind) {
        this.kind = kind;
        switch (kind) {
            case 13:
                this.holder = context;
                this.preferences = new ImageSize(-1, 0, false);
                cancelImageLoad();
                return;
            default:
                {
                    holder = new CredentialCipher(context);
                    SharedPreferences sharedPreferences = context.getSharedPreferences("APPLICATION_ID_sp_lantevik", 0);
                    preferences = sharedPreferences;
                    editor = sharedPreferences.edit();
                    Context applicationContext = context.getApplicationContext();
                    this.context = applicationContext != null ? applicationContext : context;
                    return;
                }
        }
    }

    /**
     * Request-source role with the default policy and listener objects filled in.
     */
    public SettingsSession(RequestSource source) {
        kind = 5;
        this.holder = source;
        context = PolicyDefaults.INSTANCE;
        cache = ListenerDefaults.INSTANCE;
    }

    /**
     * Download role: holder is the download, and the stream id is read from it once here into
     * cache.
     */
    public SettingsSession(ItemVideoDownload download, String url, String savePath, String fileName) {
        kind = 4;
        this.holder = download;
        this.preferences = url;
        this.editor = savePath;
        this.context = fileName;
        cache = download.getStreamID();
    }

    /**
     * Registry role: two empty maps are created next to the given registry and config.
     */
    public SettingsSession(ServiceRegistry registry, RegistryConfig config) {
        kind = 3;
        this.holder = registry;
        cache = config;
        preferences = new HashMap<>();
        editor = new HashMap<>();
    }
}
