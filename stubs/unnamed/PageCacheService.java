// Stand-in for the ad SDK's page cache service.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class PageCacheService {
    public final Context context;
    public final Executor executor;
    public final AdUnitConfig adUnitConfig;
    public final SettingsHolder2 settings;
    public final ClockSource clock;
    public final ResourceProvider resources;
    public final PageStore store;
    public final ImageLoader2 loader;

    public PageCacheService(Context context, Executor executor, AdUnitConfig adUnitConfig, SettingsHolder2 settings,
                            ClockSource clock, ResourceProvider resources, PageStore store, ImageLoader2 loader) {
        this.context = context;
        this.executor = executor;
        this.adUnitConfig = adUnitConfig;
        this.settings = settings;
        this.clock = clock;
        this.resources = resources;
        this.store = store;
        this.loader = loader;
    }
}
