/*
 * Bridges the loader registry's method names to this factory's own. The two default overrides
 * forward createLoader to build and createFileLoader to buildFetcher, so implementations write
 * only build and buildFetcher.
 */
package unnamed;

import android.content.res.AssetManager;

/** Builds a model loader, and the fetcher that opens one asset path, under the loader registry's names. */
public interface ModelLoaderFactory extends AssetFetcherSource {
    ModelLoader build(VariantHolder multiFactory);

    DataFetcher buildFetcher(AssetManager assets, String path);

    @Override
    default ModelLoader createLoader(VariantHolder factory) {
        return build(factory);
    }

    @Override
    default DataFetcher createFileLoader(AssetManager assetManager, String path) {
        return buildFetcher(assetManager, path);
    }
}
