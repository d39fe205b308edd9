/*
 * A Glide model loader for Uri models. canHandle accepts only file URIs whose first path segment
 * is android_asset. buildLoadData then strips that prefix and asks the source for a fetcher over
 * the remaining asset path, keyed by the model itself.
 */
package unnamed;

import android.content.res.AssetManager;
import android.net.Uri;

import com.bumptech.glide.load.Options;

/** Loads file:///android_asset/ URIs through the source's fetcher. */
public final class AssetLoader implements ModelLoader {
    public final AssetManager assetManager;
    public final AssetFetcherSource source;
    public final byte kind;

    public AssetLoader(AssetManager assetManager, AssetFetcherSource source, byte kind) {
        this.assetManager = assetManager;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final boolean canHandle(Object model) {
        // The cast assumes the model is a Uri; any other type throws ClassCastException.
        Uri uri = (Uri) model;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        // "file:///android_asset/" is 22 characters long.
        return new LoadData(new ModelKey(model), source.createFileLoader(assetManager, model.toString().substring(22)));
    }
}
