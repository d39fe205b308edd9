/*
 * Prepares the process before any screen opens. attachBaseContext loads secondary dex files unless
 * the VM already supports multidex. onCreate then runs a chain of startup steps: crash handler,
 * telemetry, lifecycle callbacks, analytics, a one-off background task, push, notices,
 * notification channels, reminders and two worker threads, most of them wrapped so a failure is
 * swallowed. It then decides low-RAM mode, picks an image loader to match, and may start mobile
 * ads initialization. The low-RAM flag (RecyclerStyler.lowRamMode) and the bounded cache
 * (memoryCache) are shared state that onTrimMemory later reads to decide when and what to evict.
 */
package lantevik.streambox.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import androidx.nemosofts.Application;
import androidx.nemosofts.optimized.PicassoOptimized;
import androidx.nemosofts.utils.DeviceUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.z4iptv.player.R;

import java.io.File;
import java.util.HashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import lantevik.streambox.callback.Callback;

import unnamed.ActivityLifecycleListener;
import unnamed.NoticeManager;
import unnamed.Telemetry;
import unnamed.AdFeatureFlags;
import unnamed.TaggedDispatcher;
import unnamed.VersionRules;
import unnamed.CatalogRefreshTask;
import unnamed.AdService;
import unnamed.DispatchHolder;
import unnamed.AdInitCallback;
import unnamed.AdRequestParcel;
import unnamed.ReminderManager;
import unnamed.OneSignalHolder;
import unnamed.OneSignalInstance;
import unnamed.AdRequestListener;
import unnamed.ImageLoaderBuilder;
import unnamed.MultiDexInstaller;
import unnamed.RecyclerStyler;
import unnamed.AdFormat;
import unnamed.AdInitTask;
import unnamed.ImageLoader;
import unnamed.CapacityBuffer;
import unnamed.UpdateChecker;
import unnamed.DelayedPush;
import unnamed.TaskDispatcher2;
import unnamed.SettingsSession;
import unnamed.MobileAdsManager;
import unnamed.AdExecutors;
import unnamed.AdKeys;
import unnamed.AdsSettings;
import unnamed.CrashHandler;
import unnamed.AdLogger;
import unnamed.ReceiverRegistration;
import unnamed.CrashLogger;
import unnamed.Api26Compat;
import unnamed.ActivityStateCallbacks;

public class MyApplication extends Application {

    public static final int DEFAULT_STATE;

    // Guards for the one-time background task started in onCreate().
    public final AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * When true, onCreate skips starting the background task even if initStarted is still false;
     * the shown code only reads it.
     */
    public final AtomicBoolean initDone = new AtomicBoolean(false);
    // Bounded memory cache for the image loader. Created in onCreate only when
    // low-RAM mode applies, kept by reference so it can be evicted under memory
    // pressure (onTrimMemory).
    public DispatchHolder memoryCache = null;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed before any class from a secondary dex is touched.
        HashSet<?> installedApks = MultiDexInstaller.installedApks;
        Log.i("MultiDex", "Installing application");
        if (MultiDexInstaller.vmMultidexCapable) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
            return;
        }
        try {
            ApplicationInfo applicationInfo;
            // A RuntimeException is turned into null, so the single null check below handles both
            // the thrown and the empty case.
            try {
                applicationInfo = getApplicationInfo();
            } catch (RuntimeException e) {
                Log.w("MultiDex",
                        "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                        e);
                applicationInfo = null;
            }
            if (applicationInfo == null) {
                Log.i("MultiDex",
                        "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                return;
            }
            // Passes the installed APK file and the app's private data directory to the installer.
            MultiDexInstaller.install(this, new File(applicationInfo.sourceDir),
                    new File(applicationInfo.dataDir));
        } catch (Exception e) {
            Log.e("MultiDex", "MultiDex installation failure", e);
            throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
        }
        Log.i("MultiDex", "install done");
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Global crash handler first, so a crash in any of the steps below is also
        // captured. Each of these is wrapped in its own try/catch — none of them may
        // ever take down app startup.
        try {
            // Setting the static flag before installing keeps a repeated onCreate in the same
            // process from wrapping the handler twice. The previous default handler is handed to
            // CrashHandler.
            if (!CrashLogger.installed) {
                CrashLogger.installed = true;
                Context appContext = getApplicationContext();
                Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(appContext, defaultHandler));
            }
        } catch (Exception e) {
        }

        try {
            Telemetry.notifyStart(this);
        } catch (Exception e) {
        }

        // Register the activity state callbacks only once per process.
        try {
            if (!Telemetry.callbacksRegistered) {
                Telemetry.callbacksRegistered = true;
                try {
                    // The cast holds because getApplicationContext on an Application returns the
                    // Application itself. If registration fails, the flag stays true, so it is not
                    // retried.
                    android.app.Application app = (android.app.Application) getApplicationContext();
                    app.registerActivityLifecycleCallbacks(new ActivityStateCallbacks(app));
                } catch (Exception ignored) {
                }
            }
        } catch (Exception e) {
        }

        // Called for its side effect of creating the analytics singleton; the returned instance is
        // not kept.
        FirebaseAnalytics.getInstance(getApplicationContext());

        // Start the background task at most once.
        AtomicBoolean startedFlag = initStarted;
        // The two get() calls are a cheap early exit. compareAndSet makes sure only one caller
        // wins if two race. The single-thread executor is also handed to the task it runs.
        if (!initDone.get() && !startedFlag.get() && startedFlag.compareAndSet(false, true)) {
            Executor executor = Executors.newSingleThreadExecutor();
            executor.execute(new TaskDispatcher2(this, executor, (byte) 8));
        }

        // OneSignal push notifications.
        String oneSignalAppId = getString(R.string.onesignal_app_id);
        OneSignalInstance oneSignalInstance = OneSignalHolder.instance;
        // Unlike its neighbours, this call is not wrapped, so an exception here propagates out of
        // onCreate.
        OneSignalHolder.getInstance().initWithContext(this, oneSignalAppId);

        try {
            NoticeManager.init(this);
        } catch (Exception e) {
        }

        try {
            Api26Compat.createNotificationChannels(this);
        } catch (Exception e) {
        }

        try {
            VersionRules.check(this);
        } catch (Exception e) {
        }

        try {
            Object reminderLock = ReminderManager.lock;
            // Stores the application context in ReminderManager.appContext and passes the same
            // value on in one expression.
            ReminderManager.refreshReminders(ReminderManager.appContext = getApplicationContext());
        } catch (Exception e) {
        }

        // Crash report on a low-priority worker thread.
        try {
            String reportTag = CrashLogger.reportTag;
            Context appContext = getApplicationContext();
            Thread thread = new Thread(new CatalogRefreshTask(appContext, (byte) 2), "app-crash-report");
            // Minimum priority keeps the report thread from competing with the main thread during
            // startup.
            thread.setPriority(Thread.MIN_PRIORITY);
            thread.start();
        } catch (Exception e) {
        }

        // Clean up old update files on a worker thread.
        try {
            Handler updateHandler = UpdateChecker.handler;
            Context appContext = getApplicationContext();
            new Thread(new CatalogRefreshTask(appContext, (byte) 9), "update-cleanup").start();
        } catch (Exception e) {
        }

        // Low-RAM mode: engages automatically on low-RAM devices or on devices with a
        // small memory class; the stored "low_ram" setting can force it on or off. Any
        // failure while reading falls back to off.
        String lowRamMode = "auto";
        boolean lowRamDevice = false;
        int memoryClassMb = 0;
        boolean lowRam;
        try {
            // Anything other than an explicit on/off is treated as auto.
            SettingsSession sp = new SettingsSession(this, (byte) 1);
            // An explicit "off" settles the mode at once. Otherwise the value is read again with
            // "auto" as its default, and only an exact "on" or "off" is kept. The comparison is
            // case-sensitive, so "ON" or any other text stays auto.
            String stored = sp.getOverrides().getOverride("low_ram");
            if ("off".equals(stored)) {
                lowRamMode = "off";
            } else {
                String stored2 = sp.getOverrides().overrideString("low_ram", "auto");
                if ("on".equals(stored2)
                        || "off".equals(stored2)) {
                    lowRamMode = stored2;
                }
            }

            ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            if (activityManager != null) {
                // getMemoryClass is the per-app heap limit in MB. If ActivityManager is null, both
                // values stay false and 0, so auto mode resolves to off.
                lowRamDevice = activityManager.isLowRamDevice();
                memoryClassMb = activityManager.getMemoryClass();
            }

            if ("on".equals(lowRamMode)) {
                lowRam = true;
            } else if ("off".equals(lowRamMode)) {
                lowRam = false;
            } else {
                // auto: engage only on genuinely constrained devices.
                lowRam = lowRamDevice || (memoryClassMb > 0
                        && memoryClassMb <= 128);
            }
        } catch (Exception e) {
            // lowRamMode may already hold the stored value here, so the log line can show "on"
            // next to a result of off.
            lowRam = false;
        }
        // onTrimMemory reads this static flag to widen the set of trim levels that free caches.
        RecyclerStyler.lowRamMode = lowRam;
        Log.i("MyApplication", "low-RAM mode: "
                + (lowRam ? "on" : "off")
                + " (" + lowRamMode + ", memoryClass " + memoryClassMb + " MB, lowRamDevice "
                + lowRamDevice + ")");

        try {
            if (lowRam) {
                // Bounded memory cache sized between 1/12 and 1/4 of the heap (at least
                // 4 MB), with RGB_565 bitmaps. Held by field so onTrimMemory() can evict it.
                long maxHeap = Runtime.getRuntime().maxMemory();
                // Worked numbers: with a 256 MB heap, 1/12 is about 21.3 MB and 1/4 is 64 MB, and
                // the inner min picks about 21.3 MB. With a 32 MB heap, 1/12 is about 2.7 MB and
                // is raised to 4 MB, 1/4 is 8 MB, and the result is 4 MB. The outer min keeps the
                // int cast from overflowing.
                int cacheBytes = (int) Math.min(Integer.MAX_VALUE,
                        Math.min(Math.max(4L * 1024 * 1024, maxHeap / 12),
                                Math.max(4L * 1024 * 1024, maxHeap / 4)));
                memoryCache = new DispatchHolder(cacheBytes);
                ImageLoaderBuilder builder = new ImageLoaderBuilder(getApplicationContext());
                DispatchHolder cache = memoryCache;
                if (cache == null) {
                    throw new IllegalArgumentException("Memory cache must not be null.");
                }
                // The builder is new, so this is null. The check and the one above enforce the
                // builder's rule that a cache is set once and never to null.
                if (builder.memoryCache != null) {
                    throw new IllegalStateException("Memory cache already set.");
                }
                builder.memoryCache = cache;
                // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, which halves bitmap
                // memory but drops alpha.
                Bitmap.Config config = Bitmap.Config.RGB_565;
                if (config == null) {
                    throw new IllegalArgumentException("Bitmap config must not be null.");
                }
                builder.bitmapConfig = config;
                ImageLoader.setInstance(builder.build());
            } else {
                // When not in low-RAM mode, the loader is created without the bounded cache, so
                // memoryCache stays null.
                ImageLoader.setInstance(PicassoOptimized.create(getApplicationContext()));
            }
        } catch (IllegalStateException e) {
            // Instance already set; leave the existing loader in place.
        }

        Context applicationContext = getApplicationContext();
        // Ads start only on devices that are not TV boxes, when the ads status is exactly TRUE
        // (null counts as disabled) and the network is "admob".
        if (!DeviceUtils.isTvBox(applicationContext)
                && Boolean.TRUE.equals(Callback.getIsAdsStatus())
                && "admob".equals(Callback.getAdNetwork())) {
            AdRequestListener listener = new AdRequestListener();
            MobileAdsManager manager = MobileAdsManager.getInstance();
            // Only the first caller starts initialization; later callers are queued
            // or served from the finished state.
            boolean startInit = false;
            // The three branches are decided under stateLock, so initialization is started at most
            // once. A caller that arrives during initialization joins pendingListeners. A caller
            // that arrives after it only triggers getInitStatus, and its listener is not stored.
            synchronized (manager.stateLock) {
                if (manager.initializing) {
                    manager.pendingListeners.add(listener);
                } else if (manager.initialized) {
                    manager.getInitStatus();
                } else {
                    manager.initializing = true;
                    manager.pendingListeners.add(listener);
                    startInit = true;
                }
            }
            if (startInit) {
                // A null context returns from onCreate entirely, so the lifecycle registration at
                // the end is skipped as well.
                if (applicationContext == null) {
                    TaggedDispatcher.fail("Context cannot be null.");
                    return;
                }
                // settingsLock covers connecting, wiring the init callback and dispatching init,
                // so two initializations cannot overlap on the service.
                synchronized (manager.settingsLock) {
                    try {
                        manager.connect(applicationContext);
                        AdService service = manager.service;
                        if (service != null) {
                            service.setInitCallback(new AdInitCallback(manager, (byte) 1));
                            manager.service.setRequestParcel(new AdRequestParcel());
                        }
                    } catch (RemoteException e) {
                        AdLogger.error("MobileAdsSettingManager initialization failed", e);
                    }
                    AdKeys.init(applicationContext);
                    // Both async paths need asyncInit. The background flag takes priority over the
                    // serial one, and with neither, init runs synchronously on the main thread.
                    // The casts expect Boolean values from both flag sources.
                    if ((Boolean) AdFeatureFlags.backgroundInit.get()
                            && (Boolean) AdsSettings.instance.flags.get(AdKeys.asyncInit)) {
                        AdLogger.info("Initializing on bg thread");
                        AdExecutors.BACKGROUND.execute(new AdInitTask(manager, (byte) 1));
                    } else if ((Boolean) AdFeatureFlags.serialInit.get()
                            && (Boolean) AdsSettings.instance.flags.get(AdKeys.asyncInit)) {
                        AdExecutors.SERIAL.execute(new AdInitTask(manager, (byte) 0));
                    } else {
                        AdLogger.info("Initializing on calling thread");
                        manager.startInit();
                    }
                    // One preloader is created for each of the interstitial, rewarded and app-open
                    // formats after init has been dispatched, whichever thread runs it.
                    manager.interstitialPreloader = new ReceiverRegistration(applicationContext, AdFormat.INTERSTITIAL);
                    manager.rewardedPreloader = new ReceiverRegistration(applicationContext, AdFormat.REWARDED);
                    manager.appOpenPreloader = new ReceiverRegistration(applicationContext, AdFormat.APP_OPEN_AD);
                }
            }
        }

        // Registered on every onCreate, unlike the flag-guarded ActivityStateCallbacks above. It
        // is reached only if the ads path did not return early.
        registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this, (byte) 1));
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Free the image loader's memory cache and other caches on TRIM_MEMORY_COMPLETE
        // and TRIM_MEMORY_RUNNING_CRITICAL, and additionally on TRIM_MEMORY_RUNNING_LOW
        // or TRIM_MEMORY_UI_HIDDEN and above while low-RAM mode is engaged.
        boolean lowRam = RecyclerStyler.lowRamMode;
        // With low-RAM off, only RUNNING_CRITICAL (15) and COMPLETE (80) free caches. With it on,
        // RUNNING_LOW (10), UI_HIDDEN (20), BACKGROUND (40) and MODERATE (60) also qualify.
        // RUNNING_MODERATE (5) never does.
        if (level >= TRIM_MEMORY_COMPLETE
                || level == TRIM_MEMORY_RUNNING_CRITICAL
                || (lowRam && (level == TRIM_MEMORY_RUNNING_LOW
                || level >= TRIM_MEMORY_UI_HIDDEN))) {
            try {
                DispatchHolder cache = memoryCache;
                // memoryCache is set only in low-RAM mode. In normal mode only the trim thread
                // below runs, and the Picasso loader's cache is left untouched.
                if (cache != null) {
                    ((CapacityBuffer) cache.target).evictAll();
                }
                // The remaining caches are freed on a separate thread so this callback returns
                // quickly. A failure is swallowed.
                new Thread(new DelayedPush((byte) 4), "trim-caches").start();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final String setApplicationID() {
        // Supplies a fixed application identifier string to the base Application class.
        return "com.example.player";
    }

    @Override
    public final String setProductID() {
        // Supplies a fixed product identifier string to the base Application class.
        return "YOUR_PRODUCT_ID";
    }
}
