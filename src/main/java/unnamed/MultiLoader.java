/*
 * Combines several model loaders behind one, asking them in list order.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import java.util.ArrayList;

/** Several loaders registered for one model and data class: the first that handles a model loads it. */
public final class MultiLoader implements ModelLoader {
    public final ArrayList loaders;
    public final FilterList pool;
    public final byte kind;

    public MultiLoader(ArrayList loaders, FilterList pool, byte kind) {
        this.loaders = loaders;
        this.pool = pool;
        this.kind = kind;
    }

    @Override
    public boolean canHandle(Object model) {
        // Returns true as soon as any loader accepts the model; an empty list gives false.
        for (Object loader : loaders) {
            if (((ModelLoader) loader).canHandle(model)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        for (Object item : loaders) {
            ModelLoader loader = (ModelLoader) item;
            // A loader that accepts the model but returns null load data lets the next one try.
            // The first non-null result wins, and null comes back when none produce data.
            if (loader.canHandle(model)) {
                LoadData data = loader.buildLoadData(model, width, height, options);
                if (data != null) {
                    return data;
                }
            }
        }
        return null;
    }
}
