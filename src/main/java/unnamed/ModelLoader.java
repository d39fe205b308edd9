/*
 * Contract for loaders: a model is checked with canHandle before load data is built for it.
 */
package unnamed;

import com.bumptech.glide.load.Options;

/** Turns a model into the key and fetcher that load it. */
public interface ModelLoader {
    boolean canHandle(Object model);

    LoadData buildLoadData(Object model, int width, int height, Options options);
}
