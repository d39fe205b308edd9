/*
 * Gathers several unrelated roles in one class whose three generic fields, primary, secondary and
 * flag1, take a different meaning for each constructor, with kind recording which constructor was
 * used. Many instance methods build panel API requests: most fill a JsonObject with a helper_name,
 * the package name from the Context held in primary and per-helper fields, then pass its text
 * through EncrypterUtils.toBase64 into the "data" entry of a FilterList that carries
 * ApiRequest.HEADERS, and return the built ApiRequest. Other methods start video downloads, gate
 * and show banner, interstitial and reward ads, keep activity lifecycle listeners, read Gservices
 * values, handle upgrade payment status answers and move transports through shutdown and
 * termination. A method only works on an instance made by the matching constructor, because it
 * casts primary and secondary to the types that constructor stored. For transports, shutdownWith
 * must run before terminate.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.UserManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.nemosofts.utils.DeviceUtils;
import androidx.nemosofts.utils.EncrypterUtils;
import androidx.nemosofts.utils.NetworkUtils;

import com.google.android.gms.common.api.Status;

import com.z4iptv.player.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import lantevik.streambox.activity.DownloadService;
import lantevik.streambox.activity.UpgradeActivity;
import lantevik.streambox.callback.Callback;
import lantevik.streambox.interfaces.BillingListener;
import lantevik.streambox.interfaces.InterAdListener;
import lantevik.streambox.interfaces.RewardAdListener;
import lantevik.streambox.item.ItemVideoDownload;

import org.json.JSONObject;

/**
 * The interfaces let a single instance act as a request factory, an error sink, a billing
 * listener, a seek handler and a lifecycle listener. Each callback still depends on the
 * constructor having stored the matching objects in primary and secondary.
 */
public final class ApiClient implements RequestFactory, ErrorListener, BillingListener, SeekHandler, LifecycleListener {

    /**
     * Set once by each constructor. Among the methods shown, only toString reads it, to pick the
     * kind 5 format.
     */
    public final byte kind;
    /**
     * Holds whatever the constructor put there: a Context, a set, a lock object, a transport key,
     * an order reference or a SizeHolder. Methods cast it without checking, so a mismatched
     * instance fails with ClassCastException.
     */
    public Object primary;
    /**
     * The second role-dependent slot: an executor, a listener, a tracker, a transport set, an
     * activity or a result sink, depending on the constructor.
     */
    public Object secondary;
    /**
     * A one-way or role-specific switch. Depending on the role it marks an observer as registered,
     * an error as already reported, a transport as shut down, a lifecycle hook as installed, or
     * whether an upgrade check shows progress and toasts.
     */
    public boolean flag1;
    public final SettableResult resultHolder = new SettableResult();
    /**
     * Process-wide singleton, assigned only inside getInstance while holding the ApiClient class
     * lock.
     */
    public static ApiClient instance;
    /** Parsed panel answers by request key, oldest first. */
    public static final java.util.HashMap responseCache = new java.util.LinkedHashMap();

    /**
     * Returns the shared client kept in StreamUtils and does not create a new one.
     */
    public static HttpClient getClient() {
        return StreamUtils.httpClient;
    }

    /** Asks the player API for the account state off the main thread; callback gets the answer on the main thread. */
    public static void sendRequest(String url, String user, String password, RetryPlayerTask callback) {
        BackgroundExecutors.executor.execute(new BackgroundTask(url, user, password, url + "|" + user,
                new Handler(android.os.Looper.getMainLooper()), callback));
    }

    /** The body's top-level JSON object as a map, or null when it is not one. */
    public static java.util.HashMap parseBody(String text) {
        // Only the top level is flattened. Nested objects and arrays go into the map as the
        // JSONObject or JSONArray values that json.get returns, and JSON null is stored as
        // JSONObject.NULL.
        try {
            JSONObject json = new JSONObject(text);
            java.util.HashMap map = new java.util.HashMap();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.get(key));
            }
            return map;
        } catch (org.json.JSONException e) {
            // A body that is not a JSON object, such as an array or an HTML error page, yields
            // null rather than an exception, so callers must check for null.
            return null;
        }
    }

    /**
     * Marker 2 stores only the context, marker 9 starts background work at once, and any other
     * marker also creates the content observer that getInstance registers later.
     */
    public ApiClient(Context context, byte marker) {
        this.kind = marker;
        switch (marker) {
            case 2:
                this.flag1 = false;
                this.primary = context;
                return;
            case 9: {
                Executor executor = BackgroundExecutors.executor;
                this.secondary = executor;
                // The task receives this instance and the context, so it runs concurrently with
                // the caller, which gets the object back before the task finishes. secondary keeps
                // the executor that was used.
                executor.execute(new ContextTask((byte) 3, this, context, false));
                return;
            }
            default:
                this.flag1 = false;
                this.primary = context;
                // This observer is what getInstance passes to registerContentObserver. Instances
                // built by the default branch of the byte-only constructor leave it null and never
                // register.
                this.secondary = new ContentChangeCounter(null);
                return;
        }
    }
    /**
     * Plain field setter: the manager goes into primary, the path into secondary and the enabled
     * switch into flag1.
     */
    public ApiClient(Object manager, String path, boolean enabled, byte marker) {
        this.kind = marker;
        this.primary = manager;
        this.secondary = path;
        this.flag1 = enabled;
    }
    /**
     * Each marker prepares the fields that its later methods cast. Kind 5 feeds removeItem and
     * toString, kind 8 feeds the lifecycle methods, and other markers leave the fields empty.
     */
    public ApiClient(byte marker) {
        this.kind = marker;
        switch (marker) {
            case 5:
                // Weakly held members can vanish once collected elsewhere, while the HashSet in
                // secondary keeps strong references. removeItem clears an item out of both.
                this.primary = Collections.newSetFromMap(new WeakHashMap<>());
                this.secondary = new HashSet<>();
                return;
            case 8:
                // A private object used only as a monitor by registerLifecycle, addListener,
                // removeListener, getActivity and isPaused. secondary stays null until one of them
                // creates an ActivityTracker.
                this.primary = new Object();
                this.secondary = null;
                this.flag1 = false;
                return;
            case 9:
                this.secondary = BackgroundExecutors.executor;
                return;
            case 12:
                this.primary = new ArrayList<>();
                this.secondary = ListHolder.EMPTY;
                this.flag1 = false;
                return;
            default:
                // Both fields null and flag1 false. getInstance takes this path when the Gservices
                // read permission is missing, so the observer step is skipped because secondary is
                // null.
                this.flag1 = false;
                this.primary = null;
                this.secondary = null;
                return;
        }
    }
    /**
     * Unlike the other setters, the executor goes into secondary and the transports into primary.
     */
    public ApiClient(byte marker, Object executor, Object transports, boolean started) {
        this.kind = marker;
        this.secondary = executor;
        this.primary = transports;
        this.flag1 = started;
    }
    /**
     * Kind 6, used by onStart and onEnd. The activity goes into secondary, the order reference
     * into primary, and autoStart decides whether progress and toasts are shown.
     */
    public ApiClient(UpgradeActivity activity, boolean autoStart, String targetUrl) {
        this.kind = 6;
        this.secondary = activity;
        this.flag1 = autoStart;
        this.primary = targetUrl;
    }
    /**
     * Kind 11, used by reportError and postEvent. The mapper argument is not stored, because
     * reportError calls ErrorMapper.toMessage statically.
     */
    public ApiClient(ErrorMapper mapper, CallbackHolder callbacks, ResultSink sink) {
        this.kind = 11;
        this.primary = callbacks;
        this.secondary = sink;
        this.flag1 = false;
    }
    /**
     * Kind 2 ad instance. showInterstitialAd reads the Context from primary and calls the listener
     * in secondary whenever no ad is shown.
     */
    public ApiClient(Context context, InterAdListener listener) {
        this.kind = 2;
        this.flag1 = false;
        this.primary = context;
        this.secondary = listener;
    }
    /**
     * Kind 3 transport instance used by registerSubchannel, shutdownWith and terminate, with the
     * transport set in secondary and the key in primary.
     */
    public ApiClient(TransportSet transports, TransportKey address) {
        this.kind = 3;
        this.secondary = transports;
        this.flag1 = false;
        this.primary = address;
    }

    /**
     * Same envelope as wrapRequest, but takes an org.json JSONObject. checkAppAccess uses it for
     * the object produced by EpgTimeUtils.buildRequest.
     */
    public static ApiRequest wrapJsonData(JSONObject data) {
        FilterList request = new FilterList((byte) 12);
        request.setHeaders(ApiRequest.HEADERS);
        request.put("data", EncrypterUtils.toBase64(data.toString()));
        return request.build();
    }

    /**
     * The permission check happens only when the singleton is first created. If it is granted
     * then, the instance gets an observer; if not, it never gets one, even after the permission is
     * granted later.
     */
    public static ApiClient getInstance(Context context) {
        ApiClient instanceToUse;
        synchronized (ApiClient.class) {
            ApiClient current = instance;
            if (current == null) {
                int permissionState = JsonParser.checkPermission(
                        context, "com.google.android.providers.gsf.permission.READ_GSERVICES");
                if (permissionState == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    current = new ApiClient(context, (byte) 0);
                } else {
                    current = new ApiClient((byte) 0);
                }
                instance = current;
            }

            final ApiClient holder = current;
            // Registration is tried on every call until it succeeds. A SecurityException leaves
            // flag1 false, so a later call with another context tries again, while a successful
            // call sets flag1 and is never repeated.
            if (holder.secondary != null && !holder.flag1) {
                try {
                    context.getContentResolver().registerContentObserver(
                            GservicesUris.CONTENT_URI, true, (ContentChangeCounter) instance.secondary);
                    instance.flag1 = true;
                } catch (SecurityException securityException) {
                    Log.e("GservicesLoader", "Unable to register Gservices content observer", securityException);
                }
            }
            instanceToUse = instance;
        }
        return instanceToUse;
    }

    /**
     * Control characters become spaces before trimming. For example, a model of "Pixel\t7 "
     * becomes "Pixel 7". The result is cut to 60 characters, and an empty or missing model falls
     * back to "Android".
     */
    public static void addDeviceInfo(JsonObject body) {
        String model = Build.MODEL;
        String name = model == null ? "" : model.replaceAll("[\\p{Cntrl}]", " ").trim();
        if (name.length() > 60) name = name.substring(0, 60);
        if (name.isEmpty()) name = "Android";
        body.putString("device_name", name);
        body.putString("platform", "android");
        // The same fixed version string is sent by getAppDetails, so both places must change
        // together.
        body.putString("app_version", "android:76");
    }

    /**
     * Shared envelope: the JsonObject text goes through EncrypterUtils.toBase64 into the "data"
     * field, with the common headers added.
     */
    public static ApiRequest wrapRequest(JsonObject json) {
        FilterList request = new FilterList((byte) 12);
        request.setHeaders(ApiRequest.HEADERS);
        request.put("data", EncrypterUtils.toBase64(json.toString()));
        return request.build();
    }

    /**
     * The work runs on the transport set's own executor, so the state change happens in order with
     * other tasks queued there and not on the calling thread.
     */
    public final void registerSubchannel(boolean inUse) {
        TransportSet sendTransportManager = ((TransportSet) secondary);
        TaskRunner scheduler = sendTransportManager.executor;
        scheduler.execute(new TransportTask(sendTransportManager, (TransportKey) primary, inUse));
    }

    /**
     * flag1 is set before the shutdown task is queued, so the state check in terminate passes for
     * any termination that follows.
     */
    public final void shutdownWith(FrameHeader code) {
        TransportSet self = ((TransportSet) secondary);
        ResourceCompat logger = self.logger;
        TransportKey self2 = (TransportKey) primary;
        logger.logFormatted(2, "{0} SHUTDOWN with {1}",
                self2.id(), TransportSet.describe(code));
        flag1 = true;
        TaskRunner executor = self.executor;
        executor.execute(new ShutdownTask((byte) 28, this, code, false));
    }

    /**
     * Requires an earlier shutdownWith: checkState fails while flag1 is still false. The transport
     * is then dropped from the registry by its numeric id, and a TransportTask with false is
     * queued.
     */
    public final void terminate() {
        Checks.checkState("transportShutdown() must be called before transportTerminated().", flag1);
        TransportSet sendTransportManager = ((TransportSet) secondary);
        ResourceCompat logger = sendTransportManager.logger;
        TransportKey target = (TransportKey) primary;
        logger.logFormatted(2, "{0} Terminated", target.id());
        TransportRegistry registry = sendTransportManager.registry;
        registry.transports.remove(Long.valueOf(target.id().id));
        TaskRunner executor = sendTransportManager.executor;
        executor.execute(new TransportTask(sendTransportManager, target, false));
        Iterator s = sendTransportManager.pending.iterator();
        // The termination task is queued only when the pending collection is empty at this point.
        if (!s.hasNext()) {
            executor.execute(new TerminationTask(this, (byte) 1));
        } else if (s.next() == null) {
            target.getAttributes();
            throw null;
        } else {
            InsetsListener2.fail();
        }
    }

    @Override
    public final void onError(Throwable throwable) {
    }

    @Override
    public final Request createRequest() {
        SizeHolder override = (SizeHolder) primary;
        SizeHolder base = flag1 ? override : (SizeHolder) null;
        SizePair size = override.size;
        int width = size.width;
        int height = size.height;
        RequestWithSize request = new RequestWithSizeImpl((String) secondary, width, height, true, new CatalogStore((byte) 24));
        if (base != null) {
            request.setSize(base);
        }
        return request;
    }


    /**
     * A null item counts as removed and returns true. Non-short-circuit | makes sure the item is
     * taken out of both the weak set and the strong set even when the first removal already
     * succeeds.
     */
    public final boolean removeItem(ManagedItem target) {
        if (target == null) {
            return true;
        }
        Object self = secondary;
        boolean managedItemsContain = false | ((Set) primary).remove(target);
        boolean collectionItemsContain = managedItemsContain | ((HashSet) self).remove(target);
        boolean removedItem = managedItemsContain || collectionItemsContain ;
        if (removedItem) {
            // clear runs only for an item that was held in at least one of the two sets.
            target.clear();
        }
        return removedItem;
    }

    /**
     * The URL is checked by parsing it with HttpUrlBuilder. A null URL or one that fails to parse
     * shows the not-connected toast and starts nothing.
     */
    public final void startDownload(String tableName, ItemVideoDownload item) {
        Context mContext = (Context)primary;
        String downloadUrl;
        String str = item.getVideoURL();
        if (str != null) {
            xq1 parsed;
            try {
                HttpUrlBuilder builder = new HttpUrlBuilder((byte)1);
                builder.parse((xq1)null, str);
                parsed = builder.build();
            } catch (IllegalArgumentException e) {
                parsed = null;
            }
            if (parsed != null) {
                downloadUrl = item.getVideoURL();
            } else {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show();
            return;
        }
        File dir;
        File filesDir = mContext.getExternalFilesDir(null);
        // Falls back to internal storage when external storage is not available, for example when
        // it is not mounted.
        if (filesDir == null) dir = mContext.getFilesDir();
        else dir = filesDir;
        File folder = new File(dir, "temp");
        // If the temp folder is missing and cannot be created, the method returns without any
        // message.
        if (!folder.exists() && !folder.mkdirs()) return;
        item.setDownloadTable(tableName);
        String timeMillis = String.valueOf(System.currentTimeMillis());
        // The name is a random number from 0 to 999998, then five digits of the current millis
        // without the last digit, then the extension. For example, millis "1234567890123" with a
        // random value of 42 gives "4289012" plus the extension.
        File out = new File(folder, StreamUtils.random.nextInt(999999) + timeMillis.substring(
                timeMillis.length() - 6, timeMillis.length() - 1)
                + StreamUtils.toFileExtension(item.getContainerExtension()));
        Boolean aBoolean = new LocalDatabase(mContext).isDownloaded(tableName,
                item.getStreamID(), StreamUtils.toFileExtension(item.getContainerExtension()));
        // Only an explicit FALSE starts a download. A null answer from isDownloaded goes to the
        // already-downloaded toast, just like TRUE.
        if (Boolean.FALSE.equals(aBoolean)) {
            Intent startDownloadService = new Intent(mContext, DownloadService.class);
            boolean isEmpty = DownloadService.H.isEmpty();
            String action;
            // The action is START when DownloadService.H.isEmpty() is true and ADD otherwise.
            if (Boolean.FALSE.equals(!isEmpty)) {
                action = "com.mydownload.action.START";
            } else {
                action = "com.mydownload.action.ADD";
            }
            startDownloadService.setAction(action);
            // The service reads these extra keys by name, so they have to match its side.
            startDownloadService.putExtra("downloadUrl", downloadUrl);
            startDownloadService.putExtra("file_path", folder.toString());
            startDownloadService.putExtra("file_name", out.getName());
            String ext = StreamUtils.toFileExtension(item.getContainerExtension());
            startDownloadService.putExtra("file_container", ext);
            startDownloadService.putExtra("item", item);
            // On API 26 and above, the start goes through ContextCompat.startForegroundService instead of startService.
            if (Build.VERSION.SDK_INT >= 26) {
                ContextCompat.startForegroundService(mContext, startDownloadService);
            } else {
                mContext.startService(startDownloadService);
            }
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.already_download), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Credentials are attached only when both the id and the token are non-null and non-empty.
     * Otherwise the request goes out with just the helper, the application id and the platform.
     */
    public final ApiRequest getAnnouncements(String customerId, String authToken) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.putString("helper_name", "get_announcements");
        Context context = (Context) primary;
        jsonObject.putString("application_id", context.getPackageName());
        jsonObject.putString("platform", "android");
        if (customerId != null && !customerId.isEmpty()
                && authToken != null && !authToken.isEmpty()) {
            jsonObject.putString("customer_id", customerId);
            jsonObject.putString("auth_token", authToken);
        }
        FilterList request = new FilterList((byte) 12);
        request.setHeaders(ApiRequest.HEADERS);
        request.put("data", EncrypterUtils.toBase64(jsonObject.toString()));
        return request.build();
    }

    @Override
    public final void onResult(Object raw) {
        final Status result = (Status) raw;
        TaskHost primaryChannel = (TaskHost) secondary;
        Handler callbackHandler = primaryChannel.client.handler;
        final RtspRequest primaryRequest = (RtspRequest) primary;
        final boolean isLastMessage = flag1;
        final Runnable self = () -> primaryChannel.client.dispatch(result);
        TaskDispatcher2 task = new TaskDispatcher2(primaryChannel.client, primaryRequest, self);
        ArrayUtil.post(callbackHandler, task);
    }

    /**
     * Sends the package name, the device id and the app signature from AppInfo.getSignature, built
     * as an org.json object and wrapped by wrapJsonData.
     */
    public final ApiRequest checkAppAccess(String deviceId) {
        Context ctx = (Context) primary;
        String packageName = ctx.getPackageName();
        String signatureHash = AppInfo.getSignature(ctx);
        JSONObject obj = EpgTimeUtils.buildRequest("app_access_check", packageName, deviceId, signatureHash);
        return wrapJsonData(obj);
    }

    /**
     * The fields are fixed apart from the package name, including dist "apk" and the same version
     * string used in addDeviceInfo.
     */
    public final ApiRequest getAppDetails() {
        Context context = (Context) primary;
        String packageName = context.getPackageName();
        JsonObject jsonObject = new JsonObject();
        jsonObject.putString("helper_name", "app_details");
        jsonObject.putString("application_id", packageName);
        jsonObject.putString("platform", "android");
        jsonObject.putString("app_version", "android:76");
        jsonObject.putString("dist", "apk");
        return wrapRequest(jsonObject);
    }

    /**
     * A null or empty flavor is sent as "v": "0", so the field is always present.
     */
    public final ApiRequest getAppFeatures(String flavor) {
        Context context = (Context) primary;
        String packageName = context.getPackageName();
        JsonObject jsonObject = new JsonObject();
        jsonObject.putString("helper_name", "app_features");
        jsonObject.putString("application_id", packageName);
        jsonObject.putString("platform", "android");
        String value = flavor;
        if (value == null || value.isEmpty()) {
            value = "0";
        }
        jsonObject.putString("v", value);
        FilterList request = new FilterList((byte) 12);
        request.setHeaders(ApiRequest.HEADERS);
        request.put("data", EncrypterUtils.toBase64(jsonObject.toString()));
        return request.build();
    }

    @Override
    public final void onUriList(Object input) {
        List<Uri> uris = (List<Uri>) input;
        try {
            ContentSyncer self = (ContentSyncer) secondary;
            ArrayList primaryUris = self.pendingUris;
            ArrayList secondaryUris = self.knownUris;
            Tracker tracker = (Tracker) self.tracker;
            boolean isChanged = false;
            Iterator iterator = uris.iterator();

            while (iterator.hasNext()) {
                Uri uri = (Uri) iterator.next();
                if (ContentSyncer.isKnownUri(uri, secondaryUris, primaryUris)) {
                    isChanged = true;
                    break;
                }
            }

            if (isChanged) {
                ContentSyncer self2 = (ContentSyncer) secondary;
                self2.counter.getAndIncrement();
            }

            BinderProxy proxy = (BinderProxyImpl) primary;
            Parcel parcel = proxy.obtainParcel();
            parcel.writeTypedList(uris);
            proxy.transact(parcel, 1);
            // Tracking reports go out only when the syncer is enabled or this instance's flag1 is
            // set. Otherwise the binder call is the only effect.
            if (!self.enabled && !flag1) {
                return;
            }

            iterator = uris.iterator();

            // The nested loops run exactly one pass over the URIs and then return.
            while (true) {
                while (true) {
                    while (iterator.hasNext()) {
                        Uri uri = (Uri)iterator.next();
                        if (ContentSyncer.isKnownUri(uri, secondaryUris, primaryUris)) {
                            // Known URIs are rewritten through buildTrackingUri with the syncer's
                            // base URL and "1" before being reported. Unknown ones are reported
                            // unchanged, and only when the TRACK_URIS setting is true.
                            String trackedUrlString = ContentSyncer.buildTrackingUri(uri, self.baseUrl, "1").toString();
                            tracker.report(trackedUrlString, null, null, null);
                        } else {
                            AdKey trackKey = AdKeys.TRACK_URIS;
                            AdsSettings settings = AdsSettings.instance;
                            Object isTrackingEnabled = settings.values.get(trackKey);
                            if ((Boolean)isTrackingEnabled) {
                                String uriString = uri.toString();
                                tracker.report(uriString, null, null, null);
                            }
                        }
                    }

                    return;
                }
            }

        } catch (RemoteException e) {
            // A RemoteException from the binder call ends the method here, so the tracking pass
            // does not run.
            AdLogger.logException("", e);
        }
    }

    /**
     * The meaning of the generic fields depends on the helper. fieldA is the name for register but
     * the customer id for the trial and accounts helpers, and fieldB, fieldC and fieldD hold
     * email, password and device id. An unknown helper sends only helper_name and application_id.
     */
    public final ApiRequest customerRequest(String helperName, String fieldA, String fieldB, String fieldC, String fieldD, String fieldE, String fieldF, String fieldG) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.putString("helper_name", helperName);
        Context context = (Context) primary;
        jsonObject.putString("application_id", context.getPackageName());
        String registerHelper = "customer_register";
        if (registerHelper.equals(helperName)) {
            jsonObject.putString("customer_name", fieldA);
            jsonObject.putString("customer_email", fieldB);
            jsonObject.putString("customer_password", fieldC);
            jsonObject.putString("device_id", fieldD);
            // Only register and login attach device name, platform and version through
            // addDeviceInfo.
            addDeviceInfo(jsonObject);
        } else {
            String loginHelper = "customer_login";
            if (loginHelper.equals(helperName)) {
                jsonObject.putString("customer_email", fieldB);
                jsonObject.putString("customer_password", fieldC);
                jsonObject.putString("device_id", fieldD);
                addDeviceInfo(jsonObject);
            } else {
                String trialCheckHelper = "customer_trial_check";
                if (trialCheckHelper.equals(helperName)) {
                    jsonObject.putString("customer_id", fieldA);
                    jsonObject.putString("device_id", fieldD);
                    jsonObject.putString("auth_token", fieldE);
                    jsonObject.putString("trial_password", fieldG);
                } else {
                    String trialCreateHelper = "customer_trial_create";
                    if (trialCreateHelper.equals(helperName)) {
                        jsonObject.putString("customer_id", fieldA);
                        jsonObject.putString("device_id", fieldD);
                        jsonObject.putString("auth_token", fieldE);
                        jsonObject.putString("iptv_service_id", fieldF);
                        jsonObject.putString("trial_password", fieldG);
                    } else {
                        String accountsHelper = "customer_get_accounts";
                        if (accountsHelper.equals(helperName)) {
                            jsonObject.putString("customer_id", fieldA);
                            jsonObject.putString("auth_token", fieldE);
                        }
                    }
                }
            }
        }

        FilterList request = new FilterList((byte) 12);
        request.setHeaders(ApiRequest.HEADERS);
        request.put("data", EncrypterUtils.toBase64(jsonObject.toString()));
        return request.build();
    }

    /**
     * customer_id and auth_token are sent for every helper. The add and update helpers send the
     * same account fields, and update also sends account_id. Arguments a helper does not use are
     * ignored.
     */
    public final ApiRequest accountRequest(String helperName, String customerId, String authToken,
                                           String accountId, String iptvServiceName,
                                           String userType, String userName, String userPassword,
                                           String dnsBase, String extra,
                                           String newListIds, String newExpiryDate) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.putString("helper_name", helperName);
        Context context = (Context) primary;
        jsonObject.putString("application_id", context.getPackageName());
        jsonObject.putString("customer_id", customerId);
        jsonObject.putString("auth_token", authToken);
        String addAccountHelper = "customer_add_account";
        if (addAccountHelper.equals(helperName)) {
            jsonObject.putString("iptv_service_name", iptvServiceName);
            jsonObject.putString("user_type", userType);
            jsonObject.putString("user_name", userName);
            jsonObject.putString("user_password", userPassword);
            jsonObject.putString("dns_base", dnsBase);
            jsonObject.putString("expiry_date", newExpiryDate);
        } else {
            String updateAccountHelper = "customer_update_account";
            if (updateAccountHelper.equals(helperName)) {
                jsonObject.putString("account_id", accountId);
                jsonObject.putString("iptv_service_name", iptvServiceName);
                jsonObject.putString("user_type", userType);
                jsonObject.putString("user_name", userName);
                jsonObject.putString("user_password", userPassword);
                jsonObject.putString("dns_base", dnsBase);
                jsonObject.putString("expiry_date", newExpiryDate);
            } else {
                String deleteAccountHelper = "customer_delete_account";
                if (deleteAccountHelper.equals(helperName)) {
                    jsonObject.putString("account_id", accountId);
                } else {
                    String favoriteHelper = "customer_set_favorite";
                    if (favoriteHelper.equals(helperName)) {
                        jsonObject.putString("account_id", accountId);
                        jsonObject.putString("is_favorite", extra);
                    } else {
                        String reorderHelper = "customer_reorder_accounts";
                        if (reorderHelper.equals(helperName)) {
                            // Only the ordered id list is sent for a reorder, so its text format
                            // must match what the panel expects.
                            jsonObject.putString("ordered_ids", newListIds);
                        }
                    }
                }
            }
        }

        FilterList request = new FilterList((byte) 12);
        request.setHeaders(ApiRequest.HEADERS);
        request.put("data", EncrypterUtils.toBase64(jsonObject.toString()));
        return request.build();
    }

    /**
     * The value passed as deviceId is written under the auth_token key. For the get helper,
     * deviceRowId is sent as device_id, and for removal devicePk is sent as device_pk.
     */
    public final ApiRequest deviceRequest(String helperName, String customerId, String deviceId,
                                          String deviceRowId, String devicePk) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.putString("helper_name", helperName);
        Context context = (Context) primary;
        jsonObject.putString("application_id", context.getPackageName());
        jsonObject.putString("customer_id", customerId);
        jsonObject.putString("auth_token", deviceId);
        String getDeviceHelper = "customer_get_devices";
        if (getDeviceHelper.equals(helperName)) {
            jsonObject.putString("device_id", deviceRowId);
        } else {
            String removeDeviceHelper = "customer_remove_device";
            if (removeDeviceHelper.equals(helperName)) {
                jsonObject.putString("device_pk", devicePk);
            }
        }

        FilterList request = new FilterList((byte) 12);
        request.setHeaders(ApiRequest.HEADERS);
        request.put("data", EncrypterUtils.toBase64(jsonObject.toString()));
        return request.build();
    }

    /**
     * iptv_id is sent only when it is non-empty and not "0". For example, "0" leaves the field
     * out, while "17" includes it.
     */
    public final ApiRequest getHiddenCategories(String customerId, String authToken, String iptvId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.putString("helper_name", "customer_get_hidden_categories");
        Context context = (Context) primary;
        jsonObject.putString("application_id", context.getPackageName());
        jsonObject.putString("customer_id", customerId);
        jsonObject.putString("auth_token", authToken);
        if (iptvId != null && !iptvId.isEmpty() && !"0".equals(iptvId)) {
            jsonObject.putString("iptv_id", iptvId);
        }

        FilterList request = new FilterList((byte) 12);
        request.setHeaders(ApiRequest.HEADERS);
        request.put("data", EncrypterUtils.toBase64(jsonObject.toString()));
        return request.build();
    }

    /**
     * The update and password helpers need the customer id and token. Forgot-password sends only
     * the email, so its id and token arguments may be null.
     */
    public final ApiRequest customerProfileRequest(String helperName, String customerId, String authToken,
                                                   String customerName, String oldPassword,
                                                   String newPassword, String customerEmail) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.putString("helper_name", helperName);
        Context context = (Context) primary;
        jsonObject.putString("application_id", context.getPackageName());
        String updateProfileHelper = "customer_update_profile";
        if (updateProfileHelper.equals(helperName)) {
            jsonObject.putString("customer_id", customerId);
            jsonObject.putString("auth_token", authToken);
            jsonObject.putString("customer_name", customerName);
        } else {
            String changePasswordHelper = "customer_change_password";
            if (changePasswordHelper.equals(helperName)) {
                jsonObject.putString("customer_id", customerId);
                jsonObject.putString("auth_token", authToken);
                jsonObject.putString("current_password", oldPassword);
                String newPasswordKey = "new_password";
                jsonObject.putString(newPasswordKey, newPassword);
            } else {
                String forgotPasswordHelper = "customer_forgot_password";
                if (forgotPasswordHelper.equals(helperName)) {
                    jsonObject.putString("customer_email", customerEmail);
                }
            }
        }

        FilterList request = new FilterList((byte) 12);
        request.setHeaders(ApiRequest.HEADERS);
        request.put("data", EncrypterUtils.toBase64(jsonObject.toString()));
        return request.build();
    }

    @Override
    public final void onEnd(String status, String message, JSONObject result) {
        boolean flag2 = flag1;
        UpgradeActivity activity = (UpgradeActivity)secondary;

        activity.checkingInProgress = false;
        if (activity.isFinishing()) return;
        if (flag2) activity.progressBar.setVisibility(View.GONE);
        if (activity.paymentDone) return;
        String orderRef = (String)primary;
        // Drops stale answers: if the activity has moved on to another order reference, or payment
        // is already done, the result is ignored.
        if (!orderRef.equals(activity.orderRef)) return;

        // A status other than "1" or a missing result counts as a failure. The server message, or
        // the not-connected text when it is empty, is toasted only when flag1 is set.
        if (!"1".equals(status) || result == null) {
            if (flag2) {
                String msg = (message == null || message.isEmpty())
                        ? activity.getString(R.string.err_server_not_connected)
                        : message;
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Reads the inner status. For example, result {"status":"started"} with an empty message
        // shows the waiting text, and any other unknown status shows the activity's pending
        // message.
        String s = result.optString("status", "");
        if ("approved".equals(s)) {
            activity.onPaymentSuccess(message);
        } else if ("rejected".equals(s)) {
            // Polling is cancelled only for a rejection. Pending states keep polling and just
            // update the shown status.
            activity.cancelPolling();
            String msg = (message == null || message.isEmpty())
                    ? activity.getString(R.string.upgrade_rejected)
                    : message;
            activity.showManualStatus(msg);
        } else {
            String msg;
            if (message == null || message.isEmpty()) {
                msg = "started".equals(s)
                        ? activity.getString(R.string.upgrade_waiting)
                        : activity.getPendingMessage();
            } else {
                msg = message;
            }
            activity.showManualStatus(msg);
            if (flag2) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onStart() {
        // Shows the progress bar only when flag1 is set, matching the hide step in onEnd.
        if (flag1) {
            UpgradeActivity activity = (UpgradeActivity) secondary;
            activity.progressBar.setVisibility(View.VISIBLE);
        }
    }

    public final ApiRequest setHiddenCategories(String customerId, String authToken,
                                                String vodOrSeries, JsonArray hiddenIds,
                                                String iptvId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.putString("helper_name", "customer_set_hidden_categories");
        Context context = (Context) primary;
        jsonObject.putString("application_id", context.getPackageName());
        jsonObject.putString("customer_id", customerId);
        jsonObject.putString("auth_token", authToken);
        jsonObject.putString("cat_type", vodOrSeries);
        // The array goes in under the key "hidden". iptv_id follows the same rule as
        // getHiddenCategories: it is left out when empty or "0".
        jsonObject.putElement(hiddenIds, "hidden");
        if (iptvId != null && !iptvId.isEmpty() && !"0".equals(iptvId)) {
            jsonObject.putString("iptv_id", iptvId);
        }

        FilterList request = new FilterList((byte) 12);
        request.setHeaders(ApiRequest.HEADERS);
        request.put("data", EncrypterUtils.toBase64(jsonObject.toString()));
        return request.build();
    }

    /**
     * Sends only the helper and the application id, with no customer credentials, unlike
     * getHiddenCategories.
     */
    public final ApiRequest getHiddenCategoriesRequest() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.putString("helper_name", "get_hidden_categories");
        Context context = (Context) primary;
        jsonObject.putString("application_id", context.getPackageName());

        FilterList request = new FilterList((byte) 12);
        request.setHeaders(ApiRequest.HEADERS);
        request.put("data", EncrypterUtils.toBase64(jsonObject.toString()));
        return request.build();
    }

    @Override
    public final void reportInternalError(Throwable throwable) {
        try {
            BinderInterface binder = (BinderInterface)primary;
            String message = throwable.getMessage();
            // String.valueOf turns a null message into "null", so the length is always defined.
            // The extra 16 is exactly the length of the "Internal error: " prefix.
            int length = String.valueOf(message).length();
            StringBuilder sb = new StringBuilder(length + 16);
            sb.append("Internal error: ").append(message);
            String msg = sb.toString();
            BinderProxy proxy = (BinderProxyImpl)binder;
            Parcel parcel = proxy.obtainParcel();
            parcel.writeString(msg);
            // The text goes over the binder with code 2, while onUriList uses code 1 for URI
            // lists.
            proxy.transact(parcel, 2);
        } catch (IllegalStateException remoteException) {
            AdLogger.logException("", remoteException);
        }
    }

    /**
     * Looks up hidden categories by line, using the DNS base and user name, with no customer id or
     * token.
     */
    public final ApiRequest getLineHiddenCategories(String dnsBase, String userName) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.putString("helper_name", "get_line_hidden_categories");
        Context context = (Context) primary;
        jsonObject.putString("application_id", context.getPackageName());
        jsonObject.putString("dns_base", dnsBase);
        jsonObject.putString("user_name", userName);

        FilterList request = new FilterList((byte) 12);
        request.setHeaders(ApiRequest.HEADERS);
        request.put("data", EncrypterUtils.toBase64(jsonObject.toString()));
        return request.build();
    }

    @Override
    public final String toString() {
        // Only kind 5 adds details. numRequests counts only the weak set in primary, not the
        // strong set in secondary, and isPaused shows flag1. For example:
        // "ApiClient@1b2c{numRequests=3, isPaused=false}".
        switch(kind) {
            case 5: {
                String base = super.toString();
                int requestCount = ((Set)primary).size();
                boolean paused = flag1;
                return base + "{numRequests=" + requestCount + ", isPaused=" + paused + "}";
            }
            default: {
                return super.toString();
            }
        }
    }

    /**
     * The field order differs by helper. post_report takes the title and message from field1 and
     * field2 and the credentials from field3 and field4. The device and activation helpers use
     * field4, while poster and trial helpers use field1. Other helpers send only the base fields.
     */
    public final ApiRequest reportRequest(String helperName, String field1, String field2,
                                          String field3, String field4) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.putString("helper_name", helperName);
        Context context = (Context) primary;
        jsonObject.putString("application_id", context.getPackageName());
        String reportHelper = "post_report";
        if (reportHelper.equals(helperName)) {
            jsonObject.putString("user_name", field3);
            jsonObject.putString("user_pass", field4);
            jsonObject.putString("report_title", field1);
            jsonObject.putString("report_msg", field2);
        } else {
            String getDeviceHelper = "get_device_user";
            if (getDeviceHelper.equals(helperName)) {
                jsonObject.putString("device_id", field4);
            } else {
                String getActivationHelper = "get_activation_code";
                if (getActivationHelper.equals(helperName)) {
                    jsonObject.putString("activation_code", field4);
                } else {
                    String getPosterHelper = "get_poster";
                    if (getPosterHelper.equals(helperName)) {
                        jsonObject.putString("poster_type", field1);
                    } else {
                        String getTrialHelper = "get_trial";
                        String addTrialHelper = "add_trial";
                        if (getTrialHelper.equals(helperName) || addTrialHelper.equals(helperName)) {
                            jsonObject.putString("device_id", field1);
                        }
                    }
                }
            }
        }

        FilterList request = new FilterList((byte) 12);
        request.setHeaders(ApiRequest.HEADERS);
        request.put("data", EncrypterUtils.toBase64(jsonObject.toString()));
        return request.build();
    }

    /**
     * Unlike reportCategoriesWithServer, this variant sends no platform and no server field.
     */
    public final ApiRequest reportCategories(String catType, JsonArray categories) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.putString("helper_name", "report_categories");
        Context context = (Context) primary;
        jsonObject.putString("application_id", context.getPackageName());
        jsonObject.putString("cat_type", catType);
        jsonObject.putElement(categories, "categories");

        FilterList request = new FilterList((byte) 12);
        request.setHeaders(ApiRequest.HEADERS);
        request.put("data", EncrypterUtils.toBase64(jsonObject.toString()));
        return request.build();
    }

    public final ApiRequest reportCategoriesWithServer(String catType, JsonArray categories,
                                                       String server) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.putString("helper_name", "report_categories");
        Context context = (Context) primary;
        jsonObject.putString("application_id", context.getPackageName());
        jsonObject.putString("cat_type", catType);
        jsonObject.putElement(categories, "categories");
        jsonObject.putString("platform", "android");
        // An empty server string leaves the server field out, while the platform is always added.
        if (!server.isEmpty()) {
            jsonObject.putString("server", server);
        }

        return wrapRequest(jsonObject);
    }

    public final void loadBannerAd(LinearLayout adContainer, Boolean isVisible) {
        // A banner is added only when every gate passes: not a TV box, network connected, ads
        // enabled, a style code of 0, 1 or 3, isVisible TRUE and the network set to "admob". When
        // any gate fails, the container is left untouched.
        Context context = (Context) primary;
        if (!DeviceUtils.isTvBox(context) && NetworkUtils.isConnected(context)) {
            Boolean adsStatus = Boolean.TRUE;
            Boolean isAdsEnabled = Callback.getIsAdsStatus();
            if (adsStatus.equals(isAdsEnabled)) {
                int systemStyle = RecyclerStyler.from(context).code();
                if ((systemStyle == 3 || systemStyle == 1 || systemStyle == 0) && Boolean.TRUE.equals(isVisible)) {
                    String network = Callback.getAdNetwork();
                    if ("admob".equals(network)) {
                        Bundle extraBundle = new Bundle();
                        gp adView = new AdViewImpl(context);
                        AdRequestBuilder adRequest =
                                (AdRequestBuilder) new AdRequestBuilder((byte) 0).withExtras(extraBundle);
                        AdListenerImpl adListener = new AdListenerImpl(adRequest);
                        String bannerId = Callback.getAdmobBannerAdID();
                        adView.setAdUnitId(bannerId);
                        d6 bannerSize = d6.h;
                        adView.setAdSize(bannerSize);
                        // The view is attached to the container before loading starts, so it takes
                        // its place in the layout even if the load later fails.
                        adContainer.addView(adView);
                        adView.a(adListener);
                    }
                }
            }
        }
    }

    /**
     * Every path either calls the listener's onClick with the same index and name or hands them to
     * the InterstitialCallback of a shown ad. The caller's action therefore continues once, either
     * at once or after the ad closes.
     */
    public final void showInterstitialAd(int index, String name) {
        InterAdListener adListener = (InterAdListener) this.secondary;
        Context context = (Context)this.primary;
        checks: {
            if (!DeviceUtils.isTvBox(context)) {
                if (NetworkUtils.isConnected(context)) {
                    Boolean yes = Boolean.TRUE;
                    if (yes.equals(Callback.getIsInterAd()) && yes.equals(Callback.getIsAdsStatus())) {
                        int type = RecyclerStyler.from(context).code();
                        if (type == 3 || type == 1 || type == 0) {
                            // The counter advances only when all gates pass. For example, with an
                            // interval of 3, calls 1 and 2 go straight to onClick and call 3 tries
                            // to show an ad.
                            Callback.setAdCount(Callback.getAdCount() + 1);
                            if (Callback.getAdCount() % Callback.getInterstitialAdShow() == 0) {
                                String network = Callback.getAdNetwork();
                                // A network other than "admob" skips the ad but still continues
                                // the action through onClick.
                                if (!"admob".equals(network)) {
                                    ((InterAdListener) adListener).onClick(index, name);
                                    return;
                                }

                                InterstitialLoader loader = new InterstitialLoader(context);
                                InterstitialHolder loadedAd = InterstitialLoader.loadedAd;
                                if (loadedAd != null) {
                                    InterstitialCallback callback = new InterstitialCallback(this, loader, index, name);

                                    try {
                                        AdInterface adInterface = loadedAd.ad;
                                        if (adInterface != null) {
                                            // The full-screen callback is attached before show, so
                                            // closing the ad reaches the InterstitialCallback. A
                                            // RemoteException is only logged, and the ad is still
                                            // shown.
                                            adInterface.setFullScreenCallback(new FullScreenCallback(callback));
                                        }
                                    } catch (RemoteException e) {
                                        AdLogger.logRemoteError("#007 Could not call remote method.", e);
                                    }

                                    InterstitialLoader.loadedAd.show((Activity) context);
                                    break checks;
                                }

                                // Without a loaded ad, the cached slot is cleared and the loader
                                // released before the action continues.
                                InterstitialLoader.loadedAd = null;
                                loader.release();
                                ((InterAdListener) adListener).onClick(index, name);
                                return;
                            }
                        }
                    }
                }
            }

            ((InterAdListener) adListener).onClick(index, name);
        }

    }

    /**
     * The listener always hears back: directly with fallback when a gate fails, the network is not
     * admob or no ad is loaded, or through RewardCallback, which gets the fallback value, when an
     * ad is shown. A null enabled value fails when it is unboxed.
     */
    public final void showRewardAd(Boolean enabled, Boolean fallback, final RewardAdListener listener) {
        Context context = (Context) primary;
        checks:
        {
            if (!DeviceUtils.isTvBox(context))
                if (NetworkUtils.isConnected(context))
                    if (enabled)
                        if (Boolean.TRUE.equals(Callback.getIsAdsStatus()))
                            break checks;
            // Reached when the device is a TV box, is offline, enabled is false, or ads are
            // switched off.
            listener.isPlaying(fallback);
            return;
        }

        int type = RecyclerStyler.from(context).code();
        if (type == 3 || type == 1 || type == 0) {
            boolean fallbackValue = fallback;
            String network = Callback.getAdNetwork();
            if (!"admob".equals(network)) {
                listener.isPlaying(fallback);
                return;
            }
            final RewardLoader loader = new RewardLoader(context);
            final RewardAd loadedAd = RewardLoader.loadedAd;
            if (loadedAd != null) {
                RewardCallback callback = new RewardCallback(this, loader, listener, fallbackValue);
                // The callback is stored on the loaded ad before show, so close events reach
                // RewardCallback. ActionDispatcher2 with marker 4 handles the earned-reward path.
                loadedAd.callbacks.callback = callback;
                ActionDispatcher2 earnedAction = new ActionDispatcher2(this, (byte) 4);
                loadedAd.show((Activity)context, earnedAction);
            } else {
                // The loader is released and the cached ad cleared before the fallback is
                // reported.
                RewardLoader.loadedAd = null;
                loader.release();
                listener.isPlaying(fallback);
                return;
            }
        } else {
            listener.isPlaying(fallback);
            return;
        }
    }

    public final void registerLifecycle(Context context) {
        // Runs only once per instance under the lock object in primary. A context that cannot be
        // turned into an Application logs and returns without setting flag1, so a later call can
        // try again.
        Object handler = primary;
        synchronized(handler) {
            if (!flag1) {
                Context context2 = context.getApplicationContext();
                if (context2 == null) {
                    context2 = context;
                }

                Application application;
                if (context2 instanceof Application) {
                    application = (Application)context2;
                } else {
                    application = null;
                }
                if (application == null) {
                    AdLogger.logMessage("Can not cast Context to Application");
                    return;
                }

                ActivityTracker tracker = (ActivityTracker)secondary;
                if (tracker == null) {
                    tracker = new ActivityTracker();
                    secondary = tracker;
                }
                // The tracker's own flag keeps the lifecycle callbacks from being registered
                // twice, even if a tracker was created earlier by addListener.
                if (!tracker.registered) {
                    application.registerActivityLifecycleCallbacks(tracker);
                    if (context instanceof Activity) {
                        Activity activity = (Activity)context;
                        tracker.trackActivity(activity);
                    }
                    tracker.application = application;
                    AdKey timeoutKey = AdKeys.LIFECYCLE_TIMEOUT;
                    AdsSettings settings = AdsSettings.instance;
                    Object timeoutValue = settings.values.get(timeoutKey);
                    // The timeout comes from AdsSettings under LIFECYCLE_TIMEOUT and is unboxed as
                    // a Long.
                    tracker.timeoutMs = (Long)timeoutValue;
                    tracker.registered = true;
                }
                this.flag1 = true;
            }
            return;
        }
    }

    public final String readGservice(String key) {
        Context context = (Context) primary;
        if (context != null) {
            // Gservices can only be read once the user has unlocked the device
            boolean unlocked = true;
            // The unlock state is cached globally in GeneralUtils.initialized, but only after a
            // positive answer. A locked result is checked again on the next call. Until then,
            // unlocked keeps its true starting value.
            if (!GeneralUtils.initialized) {
                synchronized (GeneralUtils.class) {
                    if (!GeneralUtils.initialized) {
                        int attempt = 1;
                        while (true) {
                            unlocked = false;
                            // Up to two tries. A NullPointerException from UserManager drops the
                            // cached manager and tries again. After two failures the loop ends
                            // with unlocked false and the method returns null.
                            if (attempt <= 2) {
                                UserManager userManager = GeneralUtils.userManager;
                                if (userManager == null) {
                                    userManager = context.getSystemService(UserManager.class);
                                    GeneralUtils.userManager = userManager;
                                }
                                // With no UserManager service at all, the device is treated as
                                // unlocked.
                                if (userManager == null) {
                                    unlocked = true;
                                    break;
                                }
                                try {
                                    if (userManager.isUserUnlocked()
                                            || !userManager.isUserRunning(android.os.Process.myUserHandle())) {
                                        unlocked = true;
                                    }
                                } catch (NullPointerException e) {
                                    Log.w("DirectBootUtils", "Failed to check if user is unlocked.", e);
                                    GeneralUtils.userManager = null;
                                    attempt++;
                                    continue;
                                }
                            }
                            if (unlocked) {
                                GeneralUtils.userManager = null;
                            }
                            break;
                        }
                        if (unlocked) {
                            GeneralUtils.initialized = true;
                        }
                    }
                }
            }
            if (unlocked) {
                try {
                    DashDataSourceFactory helper = new DashDataSourceFactory(this, key, (byte) 27);

                    // The query is first tried with the caller's identity. On a SecurityException
                    // it is retried with the calling identity cleared, and the finally block
                    // always restores that identity.
                    try {
                        return (String) helper.query();
                    } catch (SecurityException ignored) {
                        long identity = Binder.clearCallingIdentity();
                        try {
                            return (String) helper.query();
                        } finally {
                            Binder.restoreCallingIdentity(identity);
                        }
                    }
                } catch (IllegalStateException | SecurityException | NullPointerException exception) {
                    // Read failures are logged with the key and turned into null, the same result
                    // as a missing context or a locked user.
                    Log.e("GservicesLoader", "Unable to read GServices for: ".concat(key), exception);
                    return null;
                }
            }
        }

        return null;
    }

    /**
     * Only the first error is reported: flag1 is set before the event goes out, and later codes
     * are ignored. The message comes from ErrorMapper.toMessage using the callback held in
     * primary.
     */
    public final synchronized void reportError(int code) {
        if (flag1) return;
        flag1 = true;
        Object ctx = primary;
        Object activity = ((CallbackHolder) ctx).callback;
        String msg = ErrorMapper.toMessage(code, activity);

        AdMetadata err = new AdMetadata(code, msg, "undefined", null, null);

        postEvent(err);
    }

    /**
     * The tracker is created here if needed, so listeners can be added before registerLifecycle
     * runs. The primary lock is taken before the tracker lock, the same order removeListener uses.
     */
    public final void addListener(LifecycleCallback listener) {
        synchronized (primary) {
            ActivityTracker tracker = (ActivityTracker) secondary;
            if (tracker == null) {
                tracker = new ActivityTracker();
                secondary = tracker;
            }

            Object lock = tracker.lock;
            synchronized (lock) {
                tracker.listeners.add(listener);
            }
        }
    }

    /**
     * Without a tracker there is nothing to remove, and no tracker is created.
     */
    public final void removeListener(LifecycleCallback listener) {
        synchronized (primary) {
            ActivityTracker tracker = (ActivityTracker) secondary;
            if (tracker == null) {
                return;
            }

            Object lock = tracker.lock;
            synchronized (lock) {
                tracker.listeners.remove(listener);
            }
        }
    }

    /**
     * Returns null until a tracker exists. After that, it returns whatever activity the tracker
     * last recorded.
     */
    public final Activity getActivity() {
        synchronized (primary) {
            ActivityTracker tracker = (ActivityTracker) secondary;
            if (tracker == null) {
                return null;
            }
            return tracker.currentActivity;
        }
    }

    /**
     * The event type is 3 when the INTERSTITIAL_FLAG setting is true and 1 otherwise, and the
     * metadata goes to the sink held in secondary.
     */
    public final synchronized void postEvent(AdMetadata metadata) {
        AdKey interstitialFlag = AdKeys.INTERSTITIAL_FLAG;
        AdsSettings settings = AdsSettings.instance;
        Object value = settings.values.get(interstitialFlag);
        Boolean hasFlag = (Boolean) value;
        int type = true == hasFlag.booleanValue() ? 3 : 1;
        EventWrapper event = new EventWrapper(type, metadata);
        ((ResultSink) secondary).emit(event);
    }

    /**
     * Reports false when no tracker exists yet. Otherwise it reads the tracker's atomic paused
     * flag under the primary lock.
     */
    public final boolean isPaused() {
        synchronized (primary) {
            ActivityTracker tracker = (ActivityTracker) secondary;
            if (tracker == null) {
                return false;
            }
            return tracker.pausedFlag.get();
        }
    }
}
