/*
 * Runs one of several remote calls in the background and hands the outcome to a listener, with the
 * call chosen by the type code that each constructor fixes. Each constructor fills the four slots
 * payload, data, input and target in its own way. onPreExecute announces the start, doInBackground
 * performs the request and fills payload and data, and onPostExecute passes a status string and
 * those slots to the listener. Static helpers build device request parameters, fetch and parse EPG
 * listings, and start a notification poll. That poll is guarded by the NotificationCenter's
 * inAppBlocked flag, which the poll's own onPostExecute clears.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.EncrypterUtils;
import androidx.nemosofts.utils.ThemoviedbAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import lantevik.streambox.activity.CatchUpEpgActivity;
import lantevik.streambox.activity.GalleryActivity;
import lantevik.streambox.activity.LauncherActivity;
import lantevik.streambox.interfaces.BillingListener;
import lantevik.streambox.interfaces.CustomerAccountsListener;
import lantevik.streambox.interfaces.CustomerResultListener;
import lantevik.streambox.interfaces.EpgListener;
import lantevik.streambox.interfaces.StatusListener;
import lantevik.streambox.item.ItemCustomerDevice;
import lantevik.streambox.item.ItemCustomerIptv;
import lantevik.streambox.item.ItemEpg;
import lantevik.streambox.item.ItemEpgFull;
import lantevik.streambox.item.ItemWallpaper;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RemoteTask
extends BackgroundTask2 {

    /**
     * Selects the branch in all three lifecycle methods, so a constructor's type code must agree
     * with the objects it stores in the slots below.
     */
    public final byte type;
    /**
     * Holds whatever each type needs: a listener for types 5, 6 and 7, the movie id for type 10,
     * and otherwise the server message or result object written by doInBackground.
     */
    public Object payload;
    /**
     * The result container: a list that doInBackground appends to, a string or JSON object it
     * replaces, a Context for type 5, or the request parameters for type 8.
     */
    public Object data;
    public final Object input;
    /**
     * Usually the listener that receives onStart and onEnd; for types 5, 6 and 7 it is a
     * SettingsSession, and for type 8 the NotificationCenter.
     */
    public final Object target;

    /** Drops the listener and context once the result has been delivered. */
    public final void release() {
        // Nulling these lets the listener and context be collected after onPostExecute; only type
        // 5 calls this.
        payload = null;
        data = null;
    }

    /**
     * Type 6: the listener is kept in payload because target is taken by the settings session,
     * which supplies the server URL in doInBackground.
     */
    public RemoteTask(BaseActivity baseActivity, EpgListener epgListener, ApiRequest apiRequest) {
        super((byte)0);
        this.type = 6;
        this.data = new ArrayList<>();
        this.payload = epgListener;
        this.input = apiRequest;
        this.target = new SettingsSession((Context)baseActivity, (byte)1);
    }

    /**
     * Type 0: data stays null until a response parses, so onEnd receives a null JSON object when
     * the request fails.
     */
    public RemoteTask(BillingListener billingListener, ApiRequest apiRequest) {
        super((byte)0);
        this.type = 0;
        this.payload = "";
        this.data = null;
        this.target = billingListener;
        this.input = apiRequest;
    }

    public RemoteTask(CustomerAccountsListener customerAccountsListener, ApiRequest apiRequest) {
        super((byte)0);
        this.type = 4;
        this.payload = "";
        this.data = new ArrayList<>();
        this.target = customerAccountsListener;
        this.input = apiRequest;
    }

    /**
     * Type 3: data starts as an empty string and becomes the returned id.
     */
    public RemoteTask(CustomerResultListener customerResultListener, ApiRequest apiRequest) {
        super((byte)0);
        this.type = 3;
        this.payload = "";
        this.data = "";
        this.target = customerResultListener;
        this.input = apiRequest;
    }

    public RemoteTask(AppUpdateTracker appUpdateTracker, ApiRequest apiRequest) {
        super((byte)0);
        this.type = 1;
        this.payload = "";
        this.data = new ArrayList<>();
        this.target = appUpdateTracker;
        this.input = apiRequest;
    }

    /**
     * Type 8: only the application context is kept, so the task holds no Activity while the poll
     * runs.
     */
    public RemoteTask(Context context, NotificationCenter notificationCenter) {
        super((byte)0);
        this.type = 8;
        this.payload = null;
        this.data = null;
        this.input = context.getApplicationContext();
        this.target = notificationCenter;
    }

    /**
     * Type 10 falls to the default branch of doInBackground and onPostExecute; the settings
     * session in input supplies the stored TMDB key.
     */
    public RemoteTask(GalleryActivity galleryActivity, String movieId, TaskListener callbackHandler) {
        super((byte)0);
        this.type = 10;
        this.data = new ArrayList<>();
        this.payload = movieId;
        this.target = callbackHandler;
        this.input = new SettingsSession((Context)galleryActivity, (byte)1);
    }

    public RemoteTask(TaggedHolder listener, ApiRequest apiRequest) {
        super((byte)0);
        this.type = 2;
        this.payload = "";
        this.data = new ArrayList<>();
        this.target = listener;
        this.input = apiRequest;
    }

    /**
     * Type 7: like type 6, but doInBackground keeps only listings that have an archive.
     */
    public RemoteTask(CatchUpEpgActivity catchUpEpgActivity, TaskDispatcher loadListener, ApiRequest apiRequest) {
        super((byte)0);
        this.type = 7;
        this.data = new ArrayList<>();
        this.payload = loadListener;
        this.input = apiRequest;
        this.target = new SettingsSession((Context)catchUpEpgActivity, (byte)1);
    }

    /**
     * Type 9: payload and data start as "0" and "", and they stay that way when the response array
     * is empty.
     */
    public RemoteTask(StatusListener statusListener, ApiRequest apiRequest) {
        super((byte)0);
        this.type = 9;
        this.payload = "0";
        this.data = "";
        this.target = statusListener;
        this.input = apiRequest;
    }

    /**
     * Type 5: the listener is in payload, the application context in data, and input holds the
     * session that doInBackground prepares and begins.
     */
    public RemoteTask(LauncherActivity launcherActivity, TaskListener launcherPhase) {
        super((byte)0);
        this.type = 5;
        this.payload = launcherPhase;
        this.data = launcherActivity.getApplicationContext();
        this.target = new SettingsSession((Context)launcherActivity, (byte)1);
        this.input = new AppSession(launcherActivity);
    }

    /** The background catalog refresh (CatalogRefreshTask kind 1): type 5 without a listener, run by calling doInBackground. */
    public RemoteTask(Context context) {
        super((byte)0);
        this.type = 5;
        this.data = context;
        this.target = new SettingsSession(context, (byte)1);
        this.input = new AppSession(context);
    }

    /**
     * Fields are first set to defaults and then filled, so values that depend on a login or an
     * expiry keep those defaults when the condition is false: empty credentials, and expDays of
     * -1.
     */
    public static RequestParams2 createRequestParams(Context context) {
        RequestParams2 requestParams2 = new RequestParams2();
        requestParams2.packageName = "";
        requestParams2.deviceId = "";
        requestParams2.userAgent = "";
        requestParams2.language = "en";
        requestParams2.username = "";
        requestParams2.password = "";
        requestParams2.activeIptvId = "";
        int expDays = -1;
        requestParams2.expDays = -1;
        requestParams2.isTv = false;
        requestParams2.timezoneOffset = 0;
        SettingsSession prefsStore = new SettingsSession(context, (byte)1);
        requestParams2.packageName = context.getPackageName();
        requestParams2.deviceId = DeviceUtils.getDeviceID(context);
        requestParams2.userAgent = "android:76";
        requestParams2.language = Locale.getDefault().getLanguage();
        if (prefsStore.isCustomerLogged()) {
            requestParams2.username = prefsStore.getUsername();
            requestParams2.password = prefsStore.getPassword();
            // Falls back to "0" when no active IPTV id has been stored.
            requestParams2.activeIptvId = ((SharedPreferences) prefsStore.preferences).getString("active_iptv_id", "0");
        }
        if (prefsStore.hasExpiry()) {
            String expDate = prefsStore.getExpDate();
            long now = System.currentTimeMillis() / 1000L;
            if (expDate != null) {
                try {
                    // Accepting only 1 to 12 digits keeps Long.parseLong from overflowing; any
                    // other text leaves expDays at -1.
                    if (expDate.trim().matches("^\\d{1,12}$")) {
                        long expiry = Long.parseLong(expDate.trim());
                        if (expiry > 0L) {
                            // remaining whole days, clamped to 0..3650
                            expDays = (int)Math.max(0L, Math.min(3650L, (long)Math.ceil((double)(expiry - now) / 86400.0)));
                        }
                    }
                }
                catch (Exception exception) {
                    // keep -1 for an unreadable expiry date
                }
            }
        }
        requestParams2.expDays = expDays;
        requestParams2.isTv = DeviceUtils.isTvBox(context);
        // Converts milliseconds to minutes, so a zone at UTC+2 gives 7200000 / 60000 = 120;
        // getOffset at the current time includes daylight saving.
        requestParams2.timezoneOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        return requestParams2;
    }

    /**
     * Returns null for a blank response or any failure, and otherwise a list that may be empty, so
     * callers can tell a failed fetch from a channel with no listings.
     */
    public static ArrayList fetchShortEpg(String baseUrl, String username, String password, String streamId, boolean fullTable) {
        try {
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("username", username);
            hashMap.put("password", password);
            // fullTable requests the full data table with no limit; otherwise the short EPG is
            // requested with at most 24 entries.
            hashMap.put("action", fullTable ? "get_simple_data_table" : "get_short_epg");
            hashMap.put("stream_id", streamId);
            if (!fullTable) {
                hashMap.put("limit", String.valueOf(24));
            }
            ApiRequest formBody = StreamUtils.buildFormBody(hashMap);
            String response = StreamUtils.request(baseUrl, formBody);
            if (response.trim().isEmpty()) {
                return null;
            }
            JSONObject jsonObject = new JSONObject(response);
            return RemoteTask.parseEpgListings(jsonObject);
        }
        catch (Exception exception) {
            return null;
        }
    }

    /**
     * Returns an empty list when epg_listings is missing, and skips array elements that are not
     * objects.
     */
    public static ArrayList parseEpgListings(JSONObject jsonObject) {
        ArrayList<EpgProgram> arrayList = new ArrayList<EpgProgram>();
        JSONArray listings = jsonObject.optJSONArray("epg_listings");
        if (listings != null) {
            for (int i = 0; i < listings.length(); i++) {
                JSONObject listing = listings.optJSONObject(i);
                if (listing == null) {
                    continue;
                }
                // Missing, blank or non-numeric timestamps become 0, which the start and stop
                // check below then rejects.
                String startText = listing.optString("start_timestamp", "");
                long start;
                if (startText != null) {
                    try {
                        if (!startText.trim().isEmpty()) {
                            start = Long.parseLong(startText.trim());
                        } else {
                            start = 0L;
                        }
                    }
                    catch (NumberFormatException numberFormatException) {
                        start = 0L;
                    }
                } else {
                    start = 0L;
                }
                // When stop_timestamp is absent, the value of end_timestamp is used instead.
                String stopText = listing.optString("stop_timestamp", listing.optString("end_timestamp", ""));
                long stop;
                if (stopText != null) {
                    try {
                        if (!stopText.trim().isEmpty()) {
                            stop = Long.parseLong(stopText.trim());
                        } else {
                            stop = 0L;
                        }
                    }
                    catch (NumberFormatException numberFormatException) {
                        stop = 0L;
                    }
                } else {
                    stop = 0L;
                }
                // Keeps only entries with a positive start and a strictly later stop; for example,
                // start 1000 and stop 1000 is dropped.
                if (start > 0L && stop > start) {
                    // title and description arrive Base64-encoded
                    String title = listing.optString("title", "");
                    if (title != null && !title.isEmpty()) {
                        try {
                            String decoded = EncrypterUtils.decodeBase64(title);
                            // A null result from decoding yields an empty string, unlike an
                            // exception, which keeps the undecoded text.
                            if (decoded == null) {
                                title = "";
                            } else {
                                title = decoded.trim();
                            }
                        }
                        catch (Exception exception) {
                            // keep the raw title
                        }
                    } else {
                        title = "";
                    }
                    String description = listing.optString("description", "");
                    if (description != null && !description.isEmpty()) {
                        try {
                            String decoded = EncrypterUtils.decodeBase64(description);
                            if (decoded == null) {
                                description = "";
                            } else {
                                description = decoded.trim();
                            }
                        }
                        catch (Exception exception) {
                            // keep the raw description
                        }
                    } else {
                        description = "";
                    }
                    // Only the exact value 1 marks an archive; a missing field counts as 0.
                    boolean hasArchive = listing.optInt("has_archive", 0) == 1;
                    // The start and end display strings are passed through as received, without
                    // decoding.
                    arrayList.add(new EpgProgram(title, description, start, stop, hasArchive, listing.optString("start", ""), listing.optString("end", "")));
                }
            }
        }
        return arrayList;
    }

    /**
     * Starts at most one notification poll at a time: the inAppBlocked flag is set under the
     * NotificationCenter's lock before the task runs, and is cleared in onPostExecute of type 8 or
     * here if execute throws.
     */
    public static void triggerSync(Context context, boolean force) {
        NotificationCenter notificationCenter = NotificationCenter.instance;
        if (context == null || notificationCenter == null) {
            return;
        }
        synchronized (notificationCenter) {
            // Reloads state before the checks, so the enabled and blocked flags are read fresh
            // each time.
            notificationCenter.load();
            if (!notificationCenter.isInAppEnabled() || notificationCenter.inAppBlocked) {
                return;
            }
            long now = notificationCenter.nowMillis();
            // Without force, a poll is skipped while the current time is before a positive
            // busyUntil; force ignores only this back-off, not the enabled or in-flight checks.
            if (!force) {
                long busyUntil = notificationCenter.busyUntil;
                if (busyUntil > 0L && now < busyUntil) {
                    return;
                }
            }
            // Set before releasing the lock, so a second caller that arrives before the task
            // finishes sees the poll as in flight and returns.
            notificationCenter.inAppBlocked = true;
            notificationCenter.lastPromptTime = now;
        }
        try {
            new RemoteTask(context, notificationCenter).execute();
        }
        catch (Exception exception) {
            // Releases the in-flight flag when the task could not be started, because
            // onPostExecute will then never run to clear it.
            synchronized (notificationCenter) {
                notificationCenter.inAppBlocked = false;
            }
        }
    }

    @Override
    public final Object doInBackground() {
        // The default reported when a branch fails before setting its own status.
        String result = "0";
        switch (this.type) {
            case 0: {
                try {
                    String response = StreamUtils.request("https://service.example/api", (ApiRequest) this.input);
                    // Every branch that uses this endpoint expects the reply wrapped in one
                    // top-level object; a missing wrapper throws and is reported as failure.
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("LANTEVIK_APP");
                    this.data = jsonObject;
                    this.payload = jsonObject.optString("MSG", "");
                    // Returns the server's success string as it is, so values other than "0" and
                    // "1" reach the listener unchanged.
                    result = ((JSONObject) this.data).optString("success", "0");
                }
                catch (Exception exception) {
                    // report failure as "0"
                }
                return result;
            }
            case 1: {
                try {
                    String response = StreamUtils.request("https://service.example/api", (ApiRequest) this.input);
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("LANTEVIK_APP");
                    String success = jsonObject.optString("success", "0");
                    this.payload = jsonObject.optString("MSG", "");
                    // Reports "1" only when success is "1" and an accounts array is present;
                    // otherwise "0" is returned even if the server sent a message.
                    if ("1".equals(success) && jsonObject.has("accounts")) {
                        JSONArray accounts = jsonObject.getJSONArray("accounts");
                        for (int i = 0; i < accounts.length(); i++) {
                            JSONObject account = accounts.getJSONObject(i);
                            ItemCustomerIptv iptv = new ItemCustomerIptv(account.optString("id", ""),
                                    account.optString("iptv_service_name", ""), "account",
                                    account.optString("user_type", ""), account.optString("user_name", ""),
                                    account.optString("user_password", ""), account.optString("dns_base", ""),
                                    "", "", "", account.optString("expiry_date", ""));
                            iptv.setAddedByCustomer("1".equals(account.optString("added_by_customer", "0")));
                            iptv.setFavorite("1".equals(account.optString("is_favorite", "0")));
                            try {
                                // A non-numeric sort_order becomes 0 instead of aborting the whole
                                // list.
                                iptv.setSortOrder(Integer.parseInt(account.optString("sort_order", "0")));
                            }
                            catch (NumberFormatException numberFormatException) {
                                iptv.setSortOrder(0);
                            }
                            ((ArrayList) this.data).add(iptv);
                        }
                        result = "1";
                    }
                }
                catch (Exception exception) {
                    // An exception in the middle of the loop leaves the items already added in
                    // data while the status is "0".
                    result = "0";
                }
                return result;
            }
            case 2: {
                try {
                    String response = StreamUtils.request("https://service.example/api", (ApiRequest) this.input);
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("LANTEVIK_APP");
                    String success = jsonObject.optString("success", "0");
                    this.payload = jsonObject.optString("MSG", "");
                    // As with accounts, the list is filled and "1" returned only when success is
                    // "1" and a devices array exists.
                    if ("1".equals(success) && jsonObject.has("devices")) {
                        JSONArray devices = jsonObject.getJSONArray("devices");
                        for (int i = 0; i < devices.length(); i++) {
                            JSONObject device = devices.getJSONObject(i);
                            ItemCustomerDevice item = new ItemCustomerDevice(device.optString("id", ""),
                                    device.optString("device_id", ""), device.optString("device_name", ""),
                                    device.optString("last_login_on", ""),
                                    "1".equals(device.optString("is_current", "0")));
                            ((ArrayList) this.data).add(item);
                        }
                        return "1";
                    }
                }
                catch (Exception exception) {
                    // report failure as "0"
                }
                return "0";
            }
            case 3: {
                try {
                    String response = StreamUtils.request("https://service.example/api", (ApiRequest) this.input);
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("LANTEVIK_APP");
                    String success = jsonObject.optString("success", "0");
                    this.payload = jsonObject.optString("MSG", "");
                    this.data = jsonObject.optString("id", "");
                    // Like type 0, passes the server's success value through rather than mapping
                    // it to "0" or "1".
                    result = success;
                }
                catch (Exception exception) {
                    // report failure as "0"
                }
                return result;
            }
            case 4: {
                try {
                    String response = StreamUtils.request("https://service.example/api", (ApiRequest) this.input);
                    JSONObject jsonObject = new JSONObject(response).getJSONObject("LANTEVIK_APP");
                    String success = jsonObject.optString("success", "0");
                    this.payload = jsonObject.optString("MSG", "");
                    if ("1".equals(success) && jsonObject.has("services")) {
                        JSONArray services = jsonObject.getJSONArray("services");
                        for (int i = 0; i < services.length(); i++) {
                            JSONObject service = services.getJSONObject(i);
                            ItemCustomerIptv iptv = new ItemCustomerIptv(service.optString("service_id", ""),
                                    service.optString("service_name", ""),
                                    service.optString("trial_status", ""), service.optString("user_type", ""),
                                    service.optString("user_name", ""), service.optString("user_password", ""),
                                    service.optString("dns_base", ""), service.optString("purchase_url", ""),
                                    service.optString("trial_duration", "24"),
                                    service.optString("trial_expires_on", ""), "");
                            ((ArrayList) this.data).add(iptv);
                        }
                        return "1";
                    }
                }
                catch (Exception exception) {
                    // report failure as "0"
                }
                return "0";
            }
            case 5: {
                AppSession session = (AppSession) this.input;
                String status = "0";
                try {
                    session.prepare();
                    // Returns "2" when offline, "1" once the loading wait has ended, and "0" on
                    // any exception.
                    if (ConnectionUtils.isOnline(session, (SettingsSession) this.target)) {
                        session.begin();
                        // a single worker on low-memory devices
                        int threads;
                        // maxMemory is the heap limit in bytes, and 402653184 is the threshold
                        // below which one worker is used.
                        if (Runtime.getRuntime().maxMemory() < 402653184L) {
                            threads = 1;
                        } else {
                            threads = 3;
                        }
                        ExecutorService service = Executors.newFixedThreadPool(threads);
                        // The latch counts the three loaders submitted below, and each receives it
                        // together with this task.
                        CountDownLatch latch = new CountDownLatch(3);
                        service.submit(new InMemoryTaskExecutor(this, latch, (byte) 0));
                        service.submit(new InMemoryTaskExecutor(this, latch, (byte) 1));
                        service.submit(new InMemoryTaskExecutor(this, latch, (byte) 2));
                        // A single worker runs the three loaders one after another, so it gets 90
                        // seconds instead of 30.
                        long timeout = threads == 1 ? 90L : 30L;
                        TimeUnit unit = TimeUnit.SECONDS;
                        // The result of await is not checked, so status becomes "1" after the wait
                        // ends whether or not the latch reached zero.
                        latch.await(timeout, unit);
                        service.shutdown();
                        // Gives running loaders 5 more seconds after shutdown, then interrupts any
                        // that remain.
                        if (!service.awaitTermination(5L, unit)) {
                            service.shutdownNow();
                        }
                        status = "1";
                    } else {
                        status = "2";
                    }
                }
                catch (Exception exception) {
                    // report failure as "0"
                }
                return status;
            }
            case 6: {
                String status;
                try {
                    // The URL comes from the stored server settings, not the fixed service
                    // endpoint.
                    String response = StreamUtils.request(((SettingsSession) this.target).getServerUrl("player_api.php"), (ApiRequest) this.input);
                    JSONObject object = new JSONObject(response);
                    // A reply without epg_listings still reports "1", with an empty list.
                    if (object.has("epg_listings")) {
                        JSONArray listings = object.getJSONArray("epg_listings");
                        for (int i = 0; i < listings.length(); i++) {
                            JSONObject listing = listings.getJSONObject(i);
                            // getString throws on any missing field, which ends the loop with
                            // status "0" while the items already added stay in data.
                            String start = listing.getString("start");
                            String end = listing.getString("end");
                            String title = listing.getString("title");
                            String startTimestamp = listing.getString("start_timestamp");
                            String stopTimestamp = listing.getString("stop_timestamp");
                            ItemEpg epg = new ItemEpg(start, end, title, startTimestamp, stopTimestamp);
                            ((ArrayList) this.data).add(epg);
                        }
                    }
                    status = "1";
                }
                catch (Exception exception) {
                    status = "0";
                }
                return status;
            }
            case 7: {
                String status;
                try {
                    String response = StreamUtils.request(((SettingsSession) this.target).getServerUrl("player_api.php"), (ApiRequest) this.input);
                    JSONObject object = new JSONObject(response);
                    if (object.has("epg_listings")) {
                        JSONArray listings = object.getJSONArray("epg_listings");
                        for (int i = 0; i < listings.length(); i++) {
                            JSONObject listing = listings.getJSONObject(i);
                            String id = listing.getString("id");
                            String start = listing.getString("start");
                            String end = listing.getString("end");
                            String title = listing.getString("title");
                            String startTimestamp = listing.getString("start_timestamp");
                            String stopTimestamp = listing.getString("stop_timestamp");
                            int hasArchive = listing.getInt("has_archive");
                            // Only programmes with has_archive equal to 1 are kept, because this
                            // list feeds catch-up playback.
                            if (listing.getInt("has_archive") == 1) {
                                ItemEpgFull full = new ItemEpgFull(id, start, end, title, startTimestamp,
                                        stopTimestamp, hasArchive);
                                ((ArrayList) this.data).add(full);
                            }
                        }
                    }
                    status = "1";
                }
                catch (Exception exception) {
                    status = "0";
                }
                return status;
            }
            case 8: {
                NotificationCenter notificationCenter = (NotificationCenter) this.target;
                try {
                    // Stored in data so onPostExecute can reuse the user agent and language
                    // without rebuilding them.
                    this.data = createRequestParams((Context) this.input);
                    JsonObject formBuilder = new JsonObject();
                    // Every poll parameter is copied into a JSON object as a string, and the
                    // helper name is added before the request is wrapped.
                    for (Map.Entry entry : (Set<Map.Entry>) notificationCenter.buildPollParams(((RequestParams2) this.data).toPollRequest()).entrySet()) {
                        formBuilder.putString((String) entry.getKey(), (String) entry.getValue());
                    }
                    formBuilder.putString("helper_name", "notif_poll");
                    String response = StreamUtils.request("https://service.example/api", ApiClient.wrapRequest(formBuilder));
                    if (!response.isEmpty()) {
                        JsonElement element = JsonParser.parse(response);
                        // A reply that is empty or not a JSON object gives "0" without touching
                        // payload.
                        if (element instanceof JsonObject) {
                            SyncResult apiResponse = notificationCenter.applySync(((JsonObject) JsonParser.parse(response)).get("LANTEVIK_APP"), ((RequestParams2) this.data).userAgent);
                            // The sync result is stored even when it reports failure;
                            // onPostExecute reads it only after "1".
                            this.payload = apiResponse;
                            if (apiResponse.success) {
                                return "1";
                            }
                        }
                    }
                }
                catch (Exception exception) {
                    // report failure as "0"
                }
                return "0";
            }
            case 9: {
                String status;
                try {
                    String response = StreamUtils.request("https://service.example/api", (ApiRequest) this.input);
                    // Here the wrapper is an array rather than an object.
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("LANTEVIK_APP");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Each element overwrites payload and data, so with several elements the
                        // last one wins.
                        this.payload = jsonObject.getString("success");
                        this.data = jsonObject.getString("MSG");
                    }
                    status = "1";
                }
                catch (Exception exception) {
                    status = "0";
                }
                return status;
            }
            default: {
                // Handles type 10, the only other value any constructor sets.
                ArrayList arrayList = (ArrayList) this.data;
                String status;
                try {
                    String movieId = (String) this.payload;
                    String tmdbKey = ((SharedPreferences) ((SettingsSession) this.input).preferences).getString("tmdb_key", "");
                    // If the id or the key is null, the empty response fails to parse and the
                    // status stays "0".
                    String response = movieId != null && tmdbKey != null ? StreamUtils.fetchJsonWithBearer(ThemoviedbAPI.getMovieImages(movieId), tmdbKey) : "";
                    JSONObject object = new JSONObject(response);
                    // Both arrays are required; if posters is missing, the status is "0" but the
                    // backdrops already added stay in the list.
                    JSONArray backdrops = object.getJSONArray("backdrops");
                    for (int i = 0; i < backdrops.length(); i++) {
                        JSONObject jsonObject = backdrops.getJSONObject(i);
                        String filePath = jsonObject.getString("file_path");
                        int width = jsonObject.getInt("width");
                        int height = jsonObject.getInt("height");
                        // The constructor takes height before width.
                        arrayList.add(new ItemWallpaper(height, width, filePath));
                    }
                    // Posters are appended after all backdrops, so the list keeps that order.
                    JSONArray posters = object.getJSONArray("posters");
                    for (int i = 0; i < posters.length(); i++) {
                        JSONObject jsonObject = posters.getJSONObject(i);
                        String filePath = jsonObject.getString("file_path");
                        int width = jsonObject.getInt("width");
                        int height = jsonObject.getInt("height");
                        arrayList.add(new ItemWallpaper(height, width, filePath));
                    }
                    status = "1";
                }
                catch (Exception exception) {
                    status = "0";
                }
                return status;
            }
        }
    }

    @Override
    public final void onPostExecute(Object object) {
        switch (this.type) {
            case 0: {
                String result = (String) object;
                ((BillingListener) this.target).onEnd(result, (String) this.payload, (JSONObject) this.data);
                return;
            }
            case 1: {
                String result = (String) object;
                ((AppUpdateTracker) this.target).onEnd(result, (String) this.payload, (ArrayList) this.data);
                return;
            }
            case 2: {
                String result = (String) object;
                ((TaggedHolder) this.target).onEnd(result, (String) this.payload, (ArrayList) this.data);
                return;
            }
            case 3: {
                String result = (String) object;
                ((CustomerResultListener) this.target).onEnd(result, (String) this.payload, (String) this.data);
                return;
            }
            case 4: {
                String result = (String) object;
                ((CustomerAccountsListener) this.target).onEnd(result, (String) this.payload, (ArrayList) this.data);
                return;
            }
            // Only type 5 releases its references after delivery, since its listener and context
            // belong to the launcher activity.
            case 5: {
                String result = (String) object;
                ((TaskListener) this.payload).onEnd(result);
                this.release();
                return;
            }
            case 6: {
                String result = (String) object;
                ((EpgListener) this.payload).onEnd(result, (ArrayList) this.data);
                return;
            }
            case 7: {
                String result = (String) object;
                ((TaskDispatcher) this.payload).onEnd(result, (ArrayList) this.data);
                return;
            }
            // Type 8 has no listener; it finishes the poll that triggerSync started.
            case 8: {
                String result = (String) object;
                Context context = (Context) this.input;
                NotificationCenter notificationCenter = (NotificationCenter) this.target;
                // Cleared first and whatever the result, so a failed poll never blocks later calls
                // to triggerSync.
                synchronized (notificationCenter) {
                    notificationCenter.inAppBlocked = false;
                }
                if ("1".equals(result)) {
                    SyncResult apiResponse = (SyncResult) this.payload;
                    if (apiResponse != null) {
                        try {
                            RequestParams2 requestParams2 = (RequestParams2) this.data;
                            if (requestParams2 != null) {
                                // Applies the server URL from the sync extra with the same user
                                // agent and language that were sent in the poll.
                                AppUtils.applyServerUrl(context, apiResponse.extra, requestParams2.userAgent, requestParams2.language);
                            }
                            BackgroundJob.flushAcks(context, true);
                            // The current activity may already be gone, so the bell is refreshed
                            // only when one is still held.
                            Activity activity = (Activity) NoticeManager.currentActivity.get();
                            if (activity != null) {
                                ActivityUtils.refreshNotificationBell(activity);
                            }
                            NoticeManager.showNoticeForCurrentActivity();
                        }
                        catch (Exception exception) {
                            // a failed update must not break the callback
                        }
                    }
                }
                return;
            }
            case 9: {
                String result = (String) object;
                ((StatusListener) this.target).onEnd(result, (String) this.payload, (String) this.data);
                return;
            }
            default: {
                String result = (String) object;
                ((TaskListener) this.target).onEnd(result, (ArrayList) this.data);
                return;
            }
        }
    }

    @Override
    public final void onPreExecute() {
        // Type 8 falls to default and announces nothing, because it has no listener; types 5, 6
        // and 7 notify the listener kept in payload.
        switch (this.type) {
            case 0:
                ((BillingListener) this.target).onStart();
                return;
            case 1:
                ((AppUpdateTracker) this.target).onStart();
                return;
            case 2:
                ((TaggedHolder) this.target).onStart();
                return;
            case 3:
                ((CustomerResultListener) this.target).onStart();
                return;
            case 4:
                ((CustomerAccountsListener) this.target).onStart();
                return;
            case 5:
                ((TaskListener) this.payload).onStart();
                return;
            case 6:
                ((EpgListener) this.payload).onStart();
                return;
            case 7:
                ((TaskDispatcher) this.payload).onStart();
                return;
            case 9:
                ((StatusListener) this.target).onStart();
                return;
            case 10:
                ((TaskListener) this.target).onStart();
                return;
            default:
                return;
        }
    }
}
