/*
 * A Glide ModelLoader stub: canHandle rejects every model and buildLoadData returns null, so it
 * never builds a load; the model cache is only stored.
 */
package unnamed;

import com.bumptech.glide.load.Options;

/**
 * Loads images for URL models through the model cache. The decompiled image pipeline has no HTTP
 * fetcher (images load through the served Glide), so it handles no model.
 */
public final class ThumbnailModelLoader implements ModelLoader {
    public final TaggedHolder modelCache;

    public ThumbnailModelLoader(TaggedHolder modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public boolean canHandle(Object model) {
        return false;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        return null;
    }
}
