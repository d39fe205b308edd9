// Stand-in for the ad SDK's request for mediation adapter statuses; this app ships no adapters.
package unnamed;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class AdapterStatusRequest {
    public final AdConfig adConfig;
    public final Object format;
    public final Executor executor;
    public final ExtrasHolder extrasHolder = new ExtrasHolder();
    public final Registry registry = new Registry();

    public AdapterStatusRequest(AdConfig adConfig, Object format, Executor executor) {
        this.adConfig = adConfig;
        this.format = format;
        this.executor = executor;
    }

    public void addStatuses(List list, Map configs) {
        for (Object e : configs.entrySet()) {
            Map.Entry entry = (Map.Entry) e;
            AdapterConfig config = (AdapterConfig) entry.getValue();
            list.add(loadStatus((String) entry.getKey(), Collections.singletonList(config.extras), null, config.enabled, false));
        }
    }

    public void addStatuses(List list, FrozenMap configs) {
        HashMap map = new HashMap();
        for (Object e : configs.entrySet()) {
            map.put(((Map.Entry) e).getKey(), ((Map.Entry) e).getValue());
        }
        addStatuses(list, map);
    }

    /** No adapter can be loaded here, so each status is done at once with no value. */
    public FutureResult loadStatus(String key, List bundles, Bundle networkExtras, boolean enabled, boolean isDefault) {
        return CustomCommandTask.DONE;
    }

    public static final class AdConfig {
        public String adUnitId;
        public AdRequest adRequest;
    }

    public static final class AdRequest {
        public Bundle networkExtras;
    }

    public static final class Registry {
        public final HashMap defaultAdapters = new HashMap();

        public FrozenMap getAdapters(Object format, String adUnitId) {
            return FrozenMap.EMPTY;
        }

        public FrozenMap getConfigs(String adUnitId) {
            return FrozenMap.EMPTY;
        }
    }
}
