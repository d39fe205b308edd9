/*
 * Carries the parameters of one image load and resolves lookups through the context's component
 * registry. It gives the deduplicated source keys of every model loader's load data, the
 * transformation for a resource class, and the load path from a data class to the resource and
 * transcode classes. The caller must set the fields these methods read before calling them.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** What one image load asks for: model, sizes, classes, options, and where to look them up. */
public final class FetchRequest {
    public Context context;
    public Object model;
    public Class resourceClass;
    public Class transcodeClass;
    public Object signature;
    public int width;
    public int height;
    public Options options;
    public Priority priority;
    public DiskCacheProvider diskCacheProvider;
    public Map transformations;
    public ArrayList cacheKeys;

    public static final class Context {
        public Object arrayPool;
        public ComponentRegistry registry;

        public ComponentRegistry getRegistry() {
            return registry;
        }
    }

    public interface DiskCacheProvider {
        DiskCache getDiskCache();
    }

    /** The source keys of every loader's data for the model, without duplicates. */
    public ArrayList getCacheKeys() {
        // The keys are computed once and cached; later changes to model, size or options do not
        // refresh them.
        if (cacheKeys == null) {
            cacheKeys = new ArrayList();
            List loaders = context.getRegistry().getModelLoaders(model);
            for (int i = 0; i < loaders.size(); i++) {
                LoadData data = ((ModelLoader) loaders.get(i)).buildLoadData(model, width, height, options);
                // Loaders that cannot handle the model return null load data and are skipped. A
                // key already listed, for example when two loaders share a source key, is added
                // only once.
                if (data != null && !cacheKeys.contains(data.sourceKey)) {
                    cacheKeys.add(data.sourceKey);
                }
            }
        }
        return cacheKeys;
    }

    /** The transformation for the resource class or its nearest registered supertype; null if none. */
    public LoadOptions getLoadOptions(Class resourceClass) {
        LoadOptions result = (LoadOptions) transformations.get(resourceClass);
        if (result == null) {
            // Without an exact match, the first entry whose key class is a supertype of
            // resourceClass wins, so with several matching supertypes the map's iteration order
            // decides.
            for (Object o : transformations.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                if (((Class) entry.getKey()).isAssignableFrom(resourceClass)) {
                    return (LoadOptions) entry.getValue();
                }
            }
        }
        return result;
    }

    public Object getLoadPath(Class dataClass) {
        return context.getRegistry().getLoadPath(dataClass, resourceClass, transcodeClass);
    }
}
