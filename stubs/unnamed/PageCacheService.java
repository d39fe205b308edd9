// Stand-in for the ad SDK's page cache service.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class PageCacheService {
    public PageCacheService(Context context, Executor executor, AdUnitConfig adUnitConfig, SettingsHolder2 settings,
                            ClockSource clock, ResourceProvider resources, PageStore store, ImageLoader2 loader) {
    }
}
