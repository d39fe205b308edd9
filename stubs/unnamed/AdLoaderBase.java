// Stand-in for the Google Mobile Ads SDK's loader base: each loader gives a fallback, a result from the
// SDK's remote module, or one from a local creator; each names these its own way.
package unnamed;

public abstract class AdLoaderBase {
    public Object getFallback() {
        return null;
    }

    public Object createPlaceholder() {
        return null;
    }

    public Object createBannerAd() {
        return null;
    }

    public Object loadFromModule() {
        return null;
    }

    public Object loadAd() {
        return null;
    }

    public Object loadFromDelegate(AdCreatorDelegate delegate) {
        return null;
    }

    public Object loadAdWithProxy(AdCreatorDelegate delegate) {
        return null;
    }

    public Object loadAdWithBuilder(AdCreatorDelegate delegate) {
        return null;
    }
}
