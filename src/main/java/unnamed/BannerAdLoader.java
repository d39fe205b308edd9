/*
 * Banner implementation of AdLoaderBase. It stores the request context, unit config, unit id and
 * extras, then passes them either to the factory's AdManager2 or to a supplied AdCreatorDelegate.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class BannerAdLoader extends AdLoaderBase {

    public final Context context;
    public final AdUnitConfig config;
    public final String adUnitId;
    public final AdExtras extras;
    public final AdLoaderFactory loader;

    public BannerAdLoader(AdLoaderFactory loader, Context context, AdUnitConfig config, String adUnitId, AdExtras extras) {
        this.context = context;
        this.config = config;
        this.adUnitId = adUnitId;
        this.extras = extras;
        // Only the factory is null-checked here; the other arguments are stored as given.
        this.loader = Objects.requireNonNull(loader);
    }

    @Override
    public final Object createBannerAd() {
        // The format name is recorded with the factory before the banner object is created.
        AdLoaderFactory.recordAdFormat(this.context, "banner");
        return new BannerAd();
    }

    @Override
    public final Object loadAd() {
        // The cast throws ClassCastException if the factory holds a manager of another type.
        AdManager2 manager = (AdManager2) loader.adManager;
        return manager.loadBanner(context, config, this.adUnitId, extras, 1);
    }

    @Override
    public final Object loadAdWithBuilder(AdCreatorDelegate builder) {
        return builder.createBannerAdManager(new z73(context), config, this.adUnitId, this.extras, 254380000);
    }
}
