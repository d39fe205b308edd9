/*
 * A Provider2 whose create() builds one of two objects, chosen by which constructor set
 * `selector`. Both constructors take seven suppliers but in different orders. The field names
 * match what each supplier gives for selector 0 only. ContextSupplier values are read from
 * `value`, while ObjectSupplier results are fetched with create() on each call, so every create()
 * can get fresh dependencies. Selector 0 yields a PageCacheService with a new PageStore. Selector
 * 1 yields a CacheSession with the current session and a KeyStore2 built from fixed CryptoKeySpec
 * entries.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.NetworkCapabilities;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ServiceFactory2 implements Provider2 {
    public final ContextSupplier contextSupplier;
    public final ObjectSupplier executorSupplier;
    public final ContextSupplier serviceSupplier;
    public final ObjectSupplier clockSupplier;
    public final ObjectSupplier resourceSupplier;
    public final ObjectSupplier loaderSupplier;
    public final ContextSupplier settingsSupplier;
    public final byte selector;

    /**
     * Selector 0: context, executor, ad unit config, settings holder, clock, resource provider,
     * image loader.
     */
    public ServiceFactory2(ContextSupplier supplier2, ObjectSupplier supplier3, ContextSupplier supplier4, ContextSupplier supplier5, ObjectSupplier supplier6, ObjectSupplier supplier7, ObjectSupplier supplier8) {
        selector = 0;
        contextSupplier = supplier2;
        executorSupplier = supplier3;
        serviceSupplier = supplier4;
        settingsSupplier = supplier5;
        clockSupplier = supplier6;
        resourceSupplier = supplier7;
        loaderSupplier = supplier8;
    }

    /**
     * Selector 1: here `serviceSupplier` gives the ExecutorService, `executorSupplier` the
     * ClientConfig, `clockSupplier` the NetworkConfig, `resourceSupplier` the cache directory,
     * `loaderSupplier` the LogSink and `settingsSupplier` the SessionHolder.
     */
    public ServiceFactory2(ContextSupplier supplier1, ContextSupplier supplier2, ObjectSupplier supplier3, ObjectSupplier supplier4, ObjectSupplier supplier5, ObjectSupplier supplier6, ContextSupplier supplier7) {
        selector = 1;
        contextSupplier = supplier1;
        serviceSupplier = supplier2;
        executorSupplier = supplier3;
        clockSupplier = supplier4;
        resourceSupplier = supplier5;
        loaderSupplier = supplier6;
        settingsSupplier = supplier7;
    }

    @Override
    public final Object create() {
        Object result;

        // Only 0 and 1 are ever assigned, so the default branch is the selector 1 case.
        switch (selector) {
            case 0: {
                Context context = (Context) contextSupplier.value;
                // Each create() on this factory asks the supplier again, so callers may get a
                // different executor each time.
                Executor executor1 = (Executor) executorSupplier.create();
                AdUnitConfig adUnitConfig;
                SettingsHolder2 settingsHolder;
                ClockSource clockSource;
                ResourceProvider resourceProvider;

                adUnitConfig = (AdUnitConfig) serviceSupplier.value;
                settingsHolder = (SettingsHolder2) settingsSupplier.value;
                clockSource = (ClockSource) clockSupplier.create();
                resourceProvider = (ResourceProvider) resourceSupplier.create();
                // A new PageStore is made on every call, so two services built here never share
                // one.
                result = new PageCacheService(context, executor1, adUnitConfig, settingsHolder, clockSource, resourceProvider, new PageStore(), (ImageLoader2) loaderSupplier.create());
                break;
            }
            default: {
                Context context = (Context) contextSupplier.value;
                ExecutorService executorService;
                ClientConfig clientConfig;
                NetworkConfig networkConfig;
                File cacheDir;
                LogSink logSink;
                SessionHolder sessionHolder;

                // Same fields as above, but each holds the dependency the selector 1 constructor
                // put there.
                executorService = (ExecutorService) serviceSupplier.value;
                clientConfig = (ClientConfig) executorSupplier.create();
                networkConfig = (NetworkConfig) clockSupplier.create();
                cacheDir = (File) resourceSupplier.create();
                logSink = (LogSink) loaderSupplier.create();
                sessionHolder = (SessionHolder) settingsSupplier.value;
                // Each spec holds two fixed strings followed by zero or more Class objects; six of
                // them are passed to KeyStore2 one by one.
                CryptoKeySpec keySpecA = new CryptoKeySpec("ElEd4VcZAEfP2Wn07dNn4m5KzOJYeOBfSNpGODwEVMM987QtZ6G7lEZTIkvpOYy8", "f+xH9FCq3qLVIqXzU+lQfIkbDdeD/GrGG6RVwB9KtDw=", Context.class);
                CryptoKeySpec keySpecB = new CryptoKeySpec("h5woWk+/MKVn7UnkX48AE9w6oDGEwBuxIHHk8xiY2yxVLqDnKQK67m10f2Y48g47", "b++yFG7IFEWrMfvlJtGPZ8QEQ4/8mF+A/OqSDvgH3mE=");
                CryptoKeySpec keySpecC = new CryptoKeySpec("HfOLt/75P0inB1ACQtpmoZ+1+wQRBgHtknW9eFeTyv4KW5Suh8LSIOlyCgysGkTB", "H5oaXmgEE2ioSjZtswlhWck6Iz70pHSCwKmqgx59qOA=", NetworkCapabilities.class, Long.class, Long.class);
                CryptoKeySpec keySpecD = new CryptoKeySpec("wtGqMd/1WM/X8Iw+J3Ea8gTPTQ9qzD2C6TcptISwpBzFOHGXqr9Zam0BzMtLgKpz", "WnUwwSu4en0kDO+iGEQNK9IW8rLFfprwibt/HeKMJc4=", String.class);
                CryptoKeySpec keySpecE = new CryptoKeySpec("qRoTIX01TXm6ZXZVmOMKT4ZXdjMMLNGK2c/NbGGBLqG2cMg0IUL/T2oTGpQvSnC1", "ca4PDuMQK3q/+ALDD/ITco9AaE4C+BCyDm2ZesJa1q0=", View.class, Activity.class);
                CryptoKeySpec keySpecF = new CryptoKeySpec("tq9z0bsqyfYem1dUfogYnUtJjgIFA+joGg8QA4Yjc06GGolRKpj33I2byFl1ahrM", "t+27szabmNhDv89ZHseqqkrSfYo80HKd8ZuzbFtUHyo=", DisplayMetrics.class, View.class);
                // The other eight specs go into this array, filled out of creation order: slots 0
                // to 7 hold G, I, J, K, L, M, N and O.
                CryptoKeySpec[] keySpecs = new CryptoKeySpec[8];
                CryptoKeySpec keySpecG = new CryptoKeySpec("PL1+PnLeilPUwoW2fO9HYIrx4Gg09J/+FJQHQ2Jxmj5/l/Syl1OYiCh2G/imF0wq", "lSzEOSnnLGs69ZQnPGdq+hn/fw2CPePS7EJBVgPn7n4=", Long[].class, Integer.class);
                CryptoKeySpec keySpecI = new CryptoKeySpec("YQgeP5fuv5ofse0QgFoH1jczidaqU/jtx1ciH6/QwxlFmpEApWLYJ3HQGFOytIWd", "OPkzLWS3TjLmGVFqnLDKV5LemMhH5Tq8oEAXZUf2/Ss=");
                keySpecs[0] = keySpecG;
                CryptoKeySpec keySpecJ = new CryptoKeySpec("psdxhJQzj8JPGxUndFNRSuISrw/zf4LHyLEfW3r2aQ42o49HP5NqkxdFySNU3Xfl", "izTl1LmxrTMVVIqTN/Y0k7CnXfH3YKnExw0TgvQ6jLg=", Context.class, Integer.class);
                keySpecs[1] = keySpecI;
                CryptoKeySpec keySpecK = new CryptoKeySpec("jTwehpFvggflbSQgZ6TF5ZqO2MGz4ZNlyaEKeNyxM2KkBYQA70h6S0RpRF1AFrD5", "26K2SeraTCO5Yjp/yFb0enV5zuuUEoBL/WnOch2cFZa=", Integer.class, Context.class, Boolean.class);
                CryptoKeySpec keySpecL = new CryptoKeySpec("7lU8u/acj3glwX97dsCp50xaNaDZf5AvZZ8CZCZNZxVmN9GtRvkGNhtjwrrwJvh7", "R2aDW6OJL1JMomVNIKoK9g6amqmi0+KEXVHpRQdnX+U=", Context.class);
                keySpecs[2] = keySpecJ;
                CryptoKeySpec keySpecM = new CryptoKeySpec("hzhbIB+AgGdYPFXbtYQQJVQ0myyvLQ035lSh6fryM+LYz5yD6wiuaRPJPr0GACLg", "8nQjwnciPBNothZ+NkFCxpR7DmL40cEAF/v8iM4vgFc=", Context.class);
                CryptoKeySpec keySpecN = new CryptoKeySpec("TVhQaRYX1XJdJjovebNLV6RZa+CHXoXNSDwsvD2M+2M/jcZaYqephUke/9lWGtpK", "6PtDO9Iljdiz/XZTZ5iBSB6rGbi6sfeQlXfzSke6Ktw=", MotionEvent.class, DisplayMetrics.class);
                keySpecs[3] = keySpecK;
                CryptoKeySpec keySpecO = new CryptoKeySpec("o3UXVie8/suJOQmyOLMVpxbmPmxGzwCoQMAjB1gTC92yDn7FjyneAFFenBlXs1/s", "Pvu/YKY6AN7DXo4Zzc6oTKshDXcTgIHi2A4rOK2JeRs=", MotionEvent.class, DisplayMetrics.class);
                keySpecs[4] = keySpecL;
                keySpecs[5] = keySpecM;
                keySpecs[6] = keySpecN;
                keySpecs[7] = keySpecO;
                // Takes the six specs A to F first and then the array, 14 specs in all; their
                // order here fixes their order in the store.
                KeyStore2 keyStore = KeyStore2.of(keySpecA, keySpecB, keySpecC, keySpecD, keySpecE, keySpecF, keySpecs);
                ClassNames.checkNotNull(keyStore);
                // The session is taken from the holder at build time, so each CacheSession gets
                // the session current at that moment.
                result = new CacheSession(context, executorService, clientConfig, networkConfig, cacheDir, logSink, sessionHolder.getSession(), keyStore);
                break;
            }
        }

        return result;
    }
}
