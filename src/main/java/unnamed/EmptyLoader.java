/*
 * A model loader that declines every model: canHandle always answers false and buildLoadData
 * always returns null, whatever the size or options.
 */
package unnamed;

import com.bumptech.glide.load.Options;

/** The loader given while the only matching loaders are still being built: it handles nothing. */
public final class EmptyLoader implements ModelLoader {
    public final byte kind;

    public EmptyLoader(byte kind) {
        this.kind = kind;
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
