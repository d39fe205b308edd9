/*
 * Static helpers shared by the app's screens: POST and bearer-token GET requests over one shared
 * client, form builders for username/password panel requests, subtitle discovery in JSON replies,
 * and small UI routines for stars, icons, menus, search and player info. The HTTP helpers all go
 * through httpClient, which is built once at class load with connectionPool, and they turn I/O
 * failures into an empty string. Subtitle discovery flows from collectSubtitleUrls through
 * collectSubtitles to addSubtitleTrack. All three share one result array and one seen-set, so each
 * absolute URL appears once. Feature checks go through isSearchEnabled, which counts as enabled
 * when settings can't be read.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Rational;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.nemosofts.utils.FormatUtils;
import androidx.nemosofts.utils.NetworkUtils;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.z4iptv.player.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import lantevik.streambox.activity.SearchActivity;
import lantevik.streambox.item.ItemCat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public abstract class StreamUtils {

    public static final Random random = new Random();

    public static final TypedHolder connectionPool = new TypedHolder(8);
    /**
     * Must stay declared after connectionPool. Static fields initialise in source order, and
     * createHttpClient reads connectionPool, which would still be null if this line came first.
     */
    public static final HttpClient httpClient = createHttpClient();

    /**
     * Hands the stream to another app. A blank URL returns false at once. When no installed app
     * can view a video URI, or starting fails, a toast is shown and false is returned. The resolve
     * check runs on the plain intent, before it is wrapped in a chooser.
     */
    public static boolean openExternalPlayer(BaseActivity activity, String streamUrl, String title) {
        if (streamUrl == null || streamUrl.trim().isEmpty()) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(streamUrl), "video/*");
            if (title != null && !title.isEmpty()) {
                intent.putExtra("title", title);
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                Toast.makeText(activity, activity.getString(R.string.external_player_none), Toast.LENGTH_LONG).show();
                return false;
            }
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.open_with)));
            return true;
        } catch (Exception e) {
            Toast.makeText(activity, activity.getString(R.string.external_player_none), Toast.LENGTH_LONG).show();
            return false;
        }
    }

    /**
     * Opens the search screen with the page type (default "Live") and a trimmed query, which is
     * sent only when it is non-blank. Does nothing if the activity is null or finishing, or if the
     * "search" feature is off. A failure to start the activity is swallowed.
     */
    public static void openSearch(Activity activity, String pageType, String query) {
        if (activity == null || activity.isFinishing() || !isSearchEnabled(activity, "search")) {
            return;
        }
        try {
            Intent intent = new Intent(activity, SearchActivity.class);
            intent.putExtra("page", pageType != null ? pageType : "Live");
            if (query != null && !query.trim().isEmpty()) {
                intent.putExtra("query", query.trim());
            }
            activity.startActivity(intent);
        } catch (Exception ignored) {}
    }

    public static void addSubtitleTrack(JSONArray subs, HashSet<String> seen, String baseUrl, String rawUrl, String lang, String label) {
        String url = rawUrl.trim();
        if (url.isEmpty() || "null".equalsIgnoreCase(url)) return;

        if (url.startsWith("//"))       url = "https:".concat(url);
        else if (url.startsWith("/") && !baseUrl.isEmpty()) url = baseUrl.concat(url);

        if (!url.startsWith("http://") && !url.startsWith("https://")) return;
        // seen holds normalised URLs, so the same file reached through two keys or two sources is
        // added only once.
        if (!seen.add(url)) return;

        try {
            JSONObject obj = new JSONObject();
            obj.put("url",   url);
            obj.put("lang",  lang  != null ? lang.trim()  : "");
            obj.put("label", label != null ? label.trim() : "");
            subs.put(obj);
        } catch (JSONException ignored) {}
    }

    /**
     * Walks any JSON shape recursively. Arrays recurse per element. An object with a url, file,
     * src or link value becomes one track; any other object recurses into every key, using the key
     * as the language, so {"en":"/a.srt","fr":"/b.srt"} yields tracks with lang en and fr. Plain
     * strings become tracks with fallbackLang and no label; numbers and booleans are ignored.
     */
    public static void collectSubtitles(JSONArray subs, HashSet<String> seen, String baseUrl, Object value, String fallbackLang) {
        if (value == null || JSONObject.NULL.equals(value)) return;

        if (value instanceof JSONArray) {
            JSONArray arr = (JSONArray) value;
            for (int i = 0; i < arr.length(); i++) {
                collectSubtitles(subs, seen, baseUrl, arr.opt(i), fallbackLang);
            }
            return;
        }

        if (value instanceof JSONObject) {
            JSONObject obj = (JSONObject) value;
            String url = optFirstString(obj, "url", "file", "src", "link");
            if (!url.isEmpty()) {
                addSubtitleTrack(subs, seen, baseUrl, url,
                        optFirstString(obj, "lang", "language", "srclang"),
                        optFirstString(obj, "label", "name", "title"));
                return;
            }
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                collectSubtitles(subs, seen, baseUrl, obj.opt(key), key);
            }
            return;
        }

        if (value instanceof String) {
            addSubtitleTrack(subs, seen, baseUrl, (String) value, fallbackLang, "");
        }
    }

    /**
     * Collects tracks from the subtitles, subtitle and srt keys of every non-null source, in that
     * order. Returns them as JSON array text, or "" when none were found. Any exception, including
     * one from a null streamUrl, ends collection early and returns what was gathered so far.
     */
    public static String collectSubtitleUrls(String streamUrl, JSONObject... sources) {
        JSONArray subs = new JSONArray();
        HashSet<String> seen = new HashSet<>();
        try {
            String baseUrl = "";
            if (!streamUrl.trim().isEmpty()) {
                Uri uri = Uri.parse(streamUrl.trim());
                if (uri.getScheme() != null && uri.getAuthority() != null) {
                    baseUrl = uri.getScheme() + "://" + uri.getAuthority();
                }
            }
            final String[] subtitleKeys = { "subtitles", "subtitle", "srt" };
            for (JSONObject root : sources) {
                if (root == null) continue;
                for (String key : subtitleKeys) {
                    Object value = root.opt(key);
                    if (value instanceof String) {
                        String s = ((String) value).trim();
                        // A string that looks like JSON text is parsed so its array or object can
                        // be walked. If parsing fails it stays a string, which addSubtitleTrack
                        // then drops as not http(s).
                        if (s.startsWith("[") || s.startsWith("{")) {
                            try { value = new JSONTokener(s).nextValue(); }
                            catch (Exception ignored) {}
                        }
                    }
                    collectSubtitles(subs, seen, baseUrl, value, "");
                }
            }
        } catch (Exception ignored) {}
        return subs.length() == 0 ? "" : subs.toString();
    }

    /**
     * POSTs body to url over the shared client and returns the reply text. A non-success status or
     * a null body gives "". Only IOException is caught; other exceptions reach the caller.
     * try-with-resources closes the response on every path.
     */
    public static String fetchText(String url, RequestBody body) {
        SettingsSession request = new SettingsSession((byte) 7);
        request.setStreamUrl(url);
        request.post(body);
        AdLoaderFactory httpRequest = new AdLoaderFactory(request);
        try (Response response = new HttpCall(httpClient, httpRequest).execute()) {
            if (!response.isSuccessful) return "";
            ResponseBody responseBody = response.body;
            String text = responseBody != null ? responseBody.string() : "";
            // An HTML page instead of the expected payload counts as no result
            if (text.trim().startsWith("<")) return "";
            return text;
        } catch (IOException ignored) {
            return "";
        }
    }

    /** Posts a panel form and returns the reply text, "" when there is none (as fetchText). */
    public static String request(String url, ApiRequest form) {
        return fetchText(url, form);
    }

    /**
     * Colours characters 12 to 27 red; the span end 28 is exclusive. Text shorter than 28
     * characters makes setSpan throw, and the plain text is returned instead, without colour.
     */
    public static CharSequence colorize(String text) {
        try {
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            ssb.setSpan(new ForegroundColorSpan(Color.RED), 12, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ssb;
        } catch (Exception e) {
            return text;
        }
    }

    /**
     * Shows the view, or hides it with GONE so it stops taking layout space. With toParent the
     * parent is toggled instead, when that parent is a View. A missing id is a no-op.
     */
    public static void setViewVisibility(Activity activity, int viewId, boolean isVisible, boolean toParent) {
        View view = activity.findViewById(viewId);
        if (view == null) return;
        View target = (toParent && view.getParent() instanceof View)
                ? (View) view.getParent()
                : view;
        target.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Rounds the rating down and clamps it to 0..5, then fills that many stars and outlines the
     * rest: "3.7" gives 3 filled, "7" gives 5, and "-2" or "abc" gives 0. Null star views are
     * skipped, and a null rating leaves all stars untouched.
     */
    public static void setRatingStars(String rating, ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5) {
        if (rating == null) return;
        try {
            String str = "0";
            if (!rating.isEmpty()) {
                try {
                    str = String.valueOf(Math.max(0, Math.min(5, (int) Math.floor(Float.parseFloat(rating)))));
                } catch (NumberFormatException ignored) {}
            }

            int count = Integer.parseInt(str);
            ImageView[] stars = {star1, star2, star3, star4, star5};

            for (int i = 0; i < 5; i++) {
                if (stars[i] != null) {
                    stars[i].setImageResource(i < count
                            ? R.drawable.ic_star
                            : R.drawable.ic_star_border);
                }
            }
        } catch (Exception ignored) {}
    }

    public static void updateNetworkIcon(ImageView imgNetwork, BaseActivity activity) {
        if (imgNetwork == null) return;
        // The checks run in this order, so mobile wins over Wi-Fi when both report connected. If
        // the device is connected but no type matches, the current icon is left as is.
        if (!NetworkUtils.isConnected(activity))
            imgNetwork.setImageResource(R.drawable.ic_wifi_off);
        else if (NetworkUtils.isConnectedMobile(activity))
            imgNetwork.setImageResource(R.drawable.selector_none);
        else if (NetworkUtils.isConnectedWifi(activity))
            imgNetwork.setImageResource(R.drawable.ic_wifi);
        else if (NetworkUtils.isConnectedEthernet(activity))
            imgNetwork.setImageResource(R.drawable.ic_ethernet);
    }

    /**
     * Closes without throwing: null is ignored and an IOException is dropped.
     */
    public static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }

    /**
     * Builds the shared client: at most 16 concurrent requests per host, a 15 s connect timeout, a
     * read timeout of 20, and a 60 s overall call limit stored as 60000 ms. It also retries on
     * connection failure, uses the shared connection pool and has no response cache.
     */
    public static HttpClient createHttpClient() {
        HttpCache dispatcher = new HttpCache();
        synchronized (dispatcher) {}
        HttpCache.promoteCalls(dispatcher, null, null, null, 7);
        synchronized (dispatcher) {
            dispatcher.maxRequestsPerHost = 16;
        }
        HttpCache.promoteCalls(dispatcher, null, null, null, 7);
        HttpClientBuilder builder = new HttpClientBuilder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(15L, unit);
        builder.readTimeout(20L);
        builder.callTimeoutMillis = DurationUtils.toMillis(60L, unit);
        builder.dispatcher = dispatcher;
        builder.retryOnConnectionFailure = true;
        builder.connectionPool = connectionPool;
        builder.cache = null;
        return new HttpClient(builder);
    }

    /**
     * Returns an extension for a file name. Null or empty gives ".mp4", and a value without a dot
     * gets one prefixed ("mkv" becomes ".mkv"). Any value containing a dot, even "a.ts", is
     * returned as is.
     */
    public static String toFileExtension(String streamType) {
        if (streamType == null || streamType.isEmpty()) return ".mp4";
        if (streamType.contains(".")) return streamType;
        return ".".concat(streamType);
    }

    /**
     * Builds a form-encoded request body from params, skipping entries whose value is null.
     * HashMap has no fixed order, so the field order in the body is unspecified.
     */
    public static ApiRequest buildFormBody(HashMap<String, String> params) {
        FilterList fb = new FilterList((byte) 12);
        fb.setType(ApiRequest.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                fb.addPart(entry.getKey(), entry.getValue());
            }
        }
        return fb.build();
    }

    /**
     * Deletes the file and shows a toast only on success. From Android O, Files.delete throws on a
     * missing file and the IOException is swallowed; before O, a missing file is skipped silently.
     * A null path does nothing.
     */
    public static void deleteFile(Context context, String filePath) {
        if (filePath != null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Files.delete(Paths.get(filePath));
                    Toast.makeText(context, context.getString(R.string.file_deleted), Toast.LENGTH_SHORT).show();
                } else {
                    File file = new File(filePath);
                    if (file.exists() && file.delete()) {
                        Toast.makeText(context, context.getString(R.string.file_deleted), Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (IOException ignored) { }
        }
    }

    /**
     * Maps the category id at index to a code: "01", "02" and "03" give 1 to 3, the fourth listed
     * id gives 4, and any other id, or a null list, gives 0. index must be within the list.
     */
    public static int mapCategoryCode(int index, ArrayList<ItemCat> categoryList) {
        if (categoryList != null) {
            switch (categoryList.get(index).getId()) {
                case "z4_all": return 4;
                case "01": return 1;
                case "02": return 2;
                case "03": return 3;
                default: break;
            }
        }
        return 0;
    }

    /**
     * GETs url with JSON accept and Bearer authorization headers and returns the body text. Unlike
     * fetchText, the status isn't checked, so an error reply's body is returned too. Any
     * exception, or a null body, gives "". Each header name and value goes through SharedChecks
     * before it is set.
     */
    public static String fetchJsonWithBearer(String url, String apiToken) {
        SettingsSession request = new SettingsSession((byte) 7);
        request.setStreamUrl(url);
        request.setMethod("GET", null);
        EntryList acceptHeaders = (EntryList) request.editor;
        SharedChecks.checkName("accept");
        SharedChecks.checkValue("application/json", "accept");
        acceptHeaders.set("accept", "application/json");
        String authorization = "Bearer ".concat(apiToken);
        EntryList authHeaders = (EntryList) request.editor;
        SharedChecks.checkName("Authorization");
        SharedChecks.checkValue(authorization, "Authorization");
        authHeaders.set("Authorization", authorization);
        AdLoaderFactory httpRequest = new AdLoaderFactory(request);
        try (Response response = new HttpCall(httpClient, httpRequest).execute()) {
            ResponseBody responseBody = response.body;
            return responseBody != null ? responseBody.string() : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Asks the session's feature set whether permission is enabled. A null context, or any
     * exception while reading it, counts as enabled, so search stays available when settings can't
     * be read.
     */
    public static boolean isSearchEnabled(Context context, String permission) {
        if (context == null) return true;
        try {
            return new SettingsSession(context, (byte) 1).getFeatures().isEnabled(permission);
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Returns the first key's value that is neither empty nor the text "null" (any case), trimmed,
     * or "" if there is none. With keys url and file, {"url":"null","file":" a.srt "} gives
     * "a.srt". A value of only spaces passes the check and comes back as "", which ends the
     * search.
     */
    public static String optFirstString(JSONObject obj, String... keys) {
        for (String key : keys) {
            String value = obj.optString(key, "");
            if (!value.isEmpty() && !"null".equalsIgnoreCase(value)) return value.trim();
        }
        return "";
    }

    /**
     * A null, blank or "0" timestamp means no expiry and gives the unlimited label. Anything else
     * is formatted with the pattern "MMMM dd, yyyy".
     */
    public static String formatExpiry(BaseActivity activity, String timestamp) {
        if (timestamp != null && !timestamp.trim().isEmpty() && !timestamp.trim().equals("0")) {
            return FormatUtils.convertIntToDate(timestamp, "MMMM dd, yyyy");
        }
        return activity.getString(R.string.unlimited);
    }

    /**
     * Shows or hides the radio icon and the catch-up, EPG and multi-screen entries; each entry
     * needs both its local preference and its feature flag. The last three toggle their parent
     * container. An exception stops the method partway, leaving the entries already set as they
     * are.
     */
    public static void setupMenuVisibility(Activity activity, SettingsSession requestManager) {
        if (activity == null || requestManager == null) return;
        try {
            SharedPreferences prefs = (SharedPreferences) requestManager.preferences;
            // The radio flag is read from a different preference key depending on whether the
            // login type is "one_ui".
            boolean isRadioActive = requestManager.getLoginType().equals("one_ui") ? prefs.getBoolean("is_xui_radio", false) : prefs.getBoolean("is_stream_radio", false);
            boolean showRadio = isRadioActive && requestManager.getFeatures().isEnabledOrDefault("menu_radio", prefs.getBoolean("menu_show_radio", false));
            setViewVisibility(activity, R.id.iv_radio, showRadio, false);
            setViewVisibility(activity, R.id.select_catch_up, prefs.getBoolean("menu_show_catchup", true) && requestManager.getFeatures().isEnabled("catchup"), true);
            setViewVisibility(activity, R.id.select_epg, prefs.getBoolean("menu_show_epg", true) && requestManager.getFeatures().isEnabled("epg_guide"), true);
            setViewVisibility(activity, R.id.select_multiple_screen, prefs.getBoolean("menu_show_multiscreen", true) && requestManager.getFeatures().isEnabled("multiscreen"), true);
        } catch (Exception ignored) {}
    }

    /**
     * A null pageType hides the button with INVISIBLE, keeping its space, and a disabled search
     * feature removes it with GONE. Both clear the click listener. The enabled branch doesn't set
     * visibility, so a button hidden earlier stays hidden.
     */
    public static void setupSearchButton(Activity activity, String pageType) {
        if (activity == null) return;
        View iv = activity.findViewById(R.id.iv_search);
        if (iv == null) return;
        if (pageType == null) {
            iv.setOnClickListener(null);
            iv.setVisibility(View.INVISIBLE);
        } else if (!isSearchEnabled(activity, "search")) {
            iv.setOnClickListener(null);
            iv.setVisibility(View.GONE);
        } else {
            iv.setContentDescription(activity.getString(R.string.search_all_titles));
            iv.setOnClickListener(new LinkClickListener(activity, pageType, (byte) 0));
        }
    }

    /**
     * Joins the trimmed url and query with "|" and returns the String hash as decimal text. Null
     * and "" give the same key, and the result can be negative. For ("a", "b"), the string "a|b"
     * hashes to 97159.
     */
    public static String buildCacheKey(String url, String qs) {
        String s = (url == null ? "" : url.trim()) + "|" + (qs == null ? "" : qs.trim());
        return String.valueOf(s.hashCode());
    }

    /**
     * Builds a form with username, password and action; buildFormBody drops any of them that is
     * null.
     */
    public static ApiRequest buildLoginForm(String action, String username, String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("action", action);
        return buildFormBody(params);
    }

    /**
     * Same as buildLoginForm plus one extra field. A null extraValue leaves it out, and an
     * extraKey equal to one of the three names replaces that value, since it is put last.
     */
    public static ApiRequest buildActionForm(String action, String extraKey, String extraValue, String username, String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("action", action);
        params.put(extraKey, extraValue);
        return buildFormBody(params);
    }

    /**
     * Builds a form with only the credentials; null values are left out.
     */
    public static ApiRequest buildCredentialsForm(String username, String password) {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        return buildFormBody(params);
    }

    /**
     * Picks a battery icon. Charging always wins; otherwise level/scale*100 selects by bands below
     * 10, 20, 30 and 50, and 50 or more is full. Level 45 of 100 gives the band below 50; level 50
     * gives full. With scale 0, a level of 0 or more yields Infinity or NaN, which fail every
     * comparison and give full.
     */
    public static int batteryIconRes(int status, int level, int scale) {
        float batteryPct = level / (float) scale * 100;
        if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
            return R.drawable.ic_battery_charging;
        } else if (batteryPct < 10) {
            return R.drawable.ic_battery_disable;
        } else if (batteryPct < 20) {
            return R.drawable.ic_battery_empty;
        } else if (batteryPct < 30) {
            return R.drawable.ic_battery_one;
        } else if (batteryPct < 50) {
            return R.drawable.ic_battery_two;
        }
        return R.drawable.ic_battery_full;
    }

    /**
     * Formats the current audio format as four lines. refreshFormats runs before audioFormat is
     * read, and verifyApplicationThread is called before each field read. Without a player or an
     * audio format, every value is N/A.
     */
    public static String audioInfo(Dialog2 player) {
        if (player != null) {
            player.refreshFormats();
            if (player.audioFormat != null) {
                player.verifyApplicationThread();
                int audioSampleRate = player.audioFormat.sampleRate;
                player.verifyApplicationThread();
                int audioChannels = player.audioFormat.channelCount;
                player.verifyApplicationThread();
                String audioMimeType = player.audioFormat.sampleMimeType;
                String audioType = "N/A";

                // Known MIME types map to short codec names, and subtitle types are listed too. An
                // unknown type is shown as the raw MIME. A null or empty one leaves the type N/A,
                // while the MIME line prints it as is, "null" for null.
                if (audioMimeType != null && !audioMimeType.isEmpty()) {
                    audioType = switch (audioMimeType) {
                        case "audio/mp4a-latm" -> "AAC";
                        case "audio/mpeg-L2" -> "MP2";
                        case "audio/mpeg" -> "MP3";
                        case "audio/ac3" -> "AC-3";
                        case "audio/eac3" -> "E-AC-3";
                        case "audio/eac3-joc" -> "E-AC-3-JOC";
                        case "audio/vnd.dts" -> "DTS";
                        case "audio/vnd.dts.hd" -> "DTS-HD";
                        case "audio/vnd.dts.hd;profile=lbr" -> "DTS Express";
                        case "audio/true-hd" -> "TrueHD";
                        case "audio/flac" -> "FLAC";
                        case "audio/vorbis" -> "Vorbis";
                        case "audio/opus" -> "Opus";
                        case "audio/iamf" -> "IAMF";
                        case "audio/alac" -> "ALAC";
                        case "audio/wav" -> "WAV";
                        case "audio/amr" -> "AMR";
                        case "audio/3gpp" -> "AMR-NB";
                        case "audio/amr-wb" -> "AMR-WB";
                        case "audio/mha1", "audio/mhm1" -> "MPEG-H";
                        case "audio/ac4" -> "AC-4";
                        case "application/x-subrip" -> "SRT";
                        case "application/ttml+xml" -> "TTML";
                        case "text/vtt" -> "VTT";
                        case "text/x-ssa" -> "SSA";
                        case "application/x-quicktime-tx3g" -> "TX3G";
                        case "application/dvbsubs" -> "DVB";
                        case "application/pgs" -> "PGS";
                        default -> audioMimeType;
                    };
                }
                return "Audio Sample Rate: " + audioSampleRate + "\n\n"
                        + "Audio Channels: " + audioChannels + "\n\n"
                        + "Audio Type: " + audioType + "\n\n"
                        + "Audio MIME Type: " + audioMimeType + "\n";
            }
        }
        return "Audio Sample Rate: N/A\n\n"
                + "Audio Channels: N/A\n\n"
                + "Audio Type: N/A\n\n"
                + "Audio MIME Type: N/A\n";
    }

    /**
     * Formats the current video format. With isPlay, only quality, width and height are shown;
     * otherwise bitrate and frame rate follow. Without a player or a video format, a fixed
     * unknown-resolution text is returned.
     */
    public static String videoInfo(Dialog2 player, boolean isPlay) {
        if (player != null) {
            player.refreshFormats();
            if (player.videoFormat != null) {
                player.verifyApplicationThread();
                int videoWidth = player.videoFormat.width;
                player.verifyApplicationThread();
                int videoHeight = player.videoFormat.height;
                player.verifyApplicationThread();
                int videoBitrate = player.videoFormat.bitrate;
                player.verifyApplicationThread();
                String videoFrameRate = FormatUtils.formatFrameRate(player.videoFormat.frameRate);

                if (isPlay) {
                    return "Video Quality: " + FormatUtils.formatVideoResolution(videoHeight) + "\n\n"
                            + "Video Width: " + videoWidth + "\n\n"
                            + "Video Height: " + videoHeight + "\n";
                }
                return "Video Quality: " + FormatUtils.formatVideoResolution(videoHeight) + "\n\n"
                        + "Video Width: " + videoWidth + "\n\n"
                        + "Video Height: " + videoHeight + "\n\n"
                        + "Video Bitrate: " + videoBitrate + "\n\n"
                        + "Video Frame Rate: " + videoFrameRate + "\n";
            }
        }
        return "Video Quality : Unknown resolution\n\n"
                + "Video Width: N/A\n\n"
                + "Video Height: N/A\n";
    }

    /**
     * Returns the display aspect ratio of the track, swapping width and height for a 90 or 270
     * degree rotation: 1920×1080 at 90 gives 1080/1920. A null format or a non-positive side gives
     * 16:9.
     */
    public static Rational aspectRatio(TrackFormat trackFormat) {
        if (trackFormat == null) return new Rational(16, 9);
        int videoHeight = trackFormat.height;
        int videoWidth = trackFormat.width;
        int rotation = trackFormat.rotationDegrees;
        if (videoWidth <= 0 || videoHeight <= 0) return new Rational(16, 9);
        if (rotation == 90 || rotation == 270) {
            return new Rational(videoHeight, videoWidth);
        }
        return new Rational(videoWidth, videoHeight);
    }

    /**
     * Picks the greeting from the device-local hour: 0–5 and 20–23 night, 6–11 morning, 12–15
     * afternoon, 16–19 evening.
     */
    public static String greeting(BaseActivity activity) {
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        if (hour >= 0 && hour < 6) {
            return activity.getString(R.string.title_good_night);
        } else if (hour >= 6 && hour < 12) {
            return activity.getString(R.string.title_good_morning);
        } else if (hour >= 12 && hour < 16) {
            return activity.getString(R.string.title_good_afternoon);
        } else if (hour >= 16 && hour < 20) {
            return activity.getString(R.string.title_good_evening);
        }
        return activity.getString(R.string.title_good_night);
    }

    /**
     * Matched against lower-cased text. A term counts only when the characters on either side are
     * not letters a–z, so "sussex" doesn't match while "xxx night" and "18 +" do. Digits, spaces
     * and punctuation count as boundaries.
     */
    public static final Pattern adultPattern = Pattern.compile("(^|[^a-z])(18\\s*\\+|\\+\\s*18|xxx|adults?|porn|sex)([^a-z]|$)");

    /**
     * Holds the cached Play services result, null until the first check. volatile makes the stored
     * value visible to other threads.
     */
    public static volatile Boolean playServicesAvailable = null;

    /**
     * Returns the cached result, or checks once and caches it, even when the check threw, so a
     * false result holds for the life of the process. LinkageError is caught so class-loading
     * errors read as unavailable.
     */
    public static boolean isPlayServicesAvailable(BaseActivity activity) {
        Boolean cached = playServicesAvailable;
        if (cached != null) return cached;
        boolean result;
        try {
            // A status of 0 means the services are available
            result = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(activity.getApplicationContext(), AvailabilityHelper.REQUIRED_VERSION) == 0;
        } catch (RuntimeException | LinkageError e) {
            result = false;
        }
        playServicesAvailable = result;
        return result;
    }

    /**
     * Hides the soft keyboard for the view's window. A view not attached to a window has no token
     * and is skipped, and any failure is swallowed.
     */
    public static void hideKeyboard(View view) {
        if (view == null) return;
        try {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && view.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception ignored) { }
    }

    /**
     * True when either the title or the description matches adultPattern; null fields are skipped.
     */
    public static boolean isAdultContent(String title, String desc) {
        return (title != null && Boolean.TRUE.equals(matchesAdultPattern(title))) || (desc  != null && Boolean.TRUE.equals(matchesAdultPattern(desc)));
    }

    /**
     * Null or empty text is never a match. Lowering with Locale.ROOT keeps case folding
     * independent of the device language.
     */
    public static Boolean matchesAdultPattern(String text) {
        if (text == null || text.isEmpty()) return false;
        String lower = text.toLowerCase(Locale.ROOT);
        return adultPattern.matcher(lower).find();
    }

    /** The live list's load type of the category at index: 1 favourites, 2 recents, 3 top channels, 4 all channels, 0 a real category. */
    public static int getCategoryType(int index, ArrayList categories) {
        switch (((ItemCat) categories.get(index)).getId()) {
            case "01": return 1;
            case "02": return 2;
            case "03": return 3;
            case "z4_all": return 4;
            default: return 0;
        }
    }

    /**
     * Returns the builder's text, or defaultValue when it is empty. StringBuilder.isEmpty is
     * called only on API 35 and above; older devices compare toString() instead. A null builder
     * throws inside and gives defaultValue.
     */
    public static String builderOrDefault(StringBuilder sb, String defaultValue) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                return !sb.isEmpty() ? sb.toString() : defaultValue;
            }
            return !sb.toString().isEmpty() ? sb.toString() : defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
