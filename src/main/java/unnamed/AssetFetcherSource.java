/*
 * A factory interface: one method builds the model loader, the other the fetcher for a single
 * asset path that the loader uses.
 */
package unnamed;

import android.content.res.AssetManager;

/** Builds the loader for asset URIs and the fetcher that opens one asset path. */
public interface AssetFetcherSource {
    ModelLoader createLoader(VariantHolder factory);

    DataFetcher createFileLoader(AssetManager assetManager, String path);
}
