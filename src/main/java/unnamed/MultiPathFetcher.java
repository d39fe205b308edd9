/*
 * Walks every pairing of the request's cache keys with the resource classes the model can reach,
 * looks each pairing up in the disk cache, and on a hit tries the model loaders for the cached
 * file until one yields load data with a usable load path. That fetcher is started with this
 * object as its result callback, and its outcome goes to the LoadCallback with the current
 * LoadKey. The resource classes for a model, resource and transcode triple are memoized in the
 * registry's shared ResourceClassCache. pathIndex, dataIndex, loaders and loaderIndex persist
 * between calls, so each startNextLoad resumes where the previous one stopped.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiPathFetcher implements DataFetcherGenerator, ResultCallback {
    public LoadKey loadKey;
    /**
     * Starts at -1 so the first increment in startNextLoad selects resource class 0.
     */
    public int dataIndex = -1;
    public final FetchRequest request;
    public final LoadCallback callback;
    /**
     * Index into the cache-key list; when it passes the end, the search is exhausted.
     */
    public int pathIndex;
    public File currentFile;
    /**
     * Model loaders for currentFile; null until the first disk-cache hit.
     */
    public List loaders;
    public int loaderIndex;
    /**
     * Volatile, so a cancel call from another thread reads the latest value.
     */
    public volatile LoadData loadData;
    /**
     * Set only on a disk-cache hit; onSuccess reports it as the source key.
     */
    public ModelClass currentModelClass;

    public MultiPathFetcher(FetchRequest fetchRequest, LoadCallback loadCallback) {
        this.request = fetchRequest;
        this.callback = loadCallback;
    }

    @Override
    public final boolean startNextLoad() {
        ArrayList cacheKeys = this.request.getCacheKeys();
        // With no cache keys the method returns false without touching the registry.
        if (!cacheKeys.isEmpty()) {
            FetchRequest fetchRequest = this.request;
            ComponentRegistry registry = fetchRequest.context.getRegistry();
            Class modelType = fetchRequest.model.getClass();
            Class resourceType = fetchRequest.resourceClass;
            Class transcodeType = fetchRequest.transcodeClass;
            ResourceClassCache classCache = registry.resourceClassCache;
            // Reuse the shared lookup key unless another thread is holding it.
            ClassTripleKey lookupKey = (ClassTripleKey) ((AtomicReference) classCache.keyRef).getAndSet(null);
            if (lookupKey == null) {
                lookupKey = new ClassTripleKey(modelType, resourceType, transcodeType);
            } else {
                lookupKey.first = modelType;
                lookupKey.second = resourceType;
                lookupKey.third = transcodeType;
            }
            List resourceClasses;
            synchronized ((ClassListMap) classCache.cache) {
                resourceClasses = (List) ((ClassListMap) classCache.cache).get(lookupKey);
            }
            ((AtomicReference) classCache.keyRef).set(lookupKey);
            if (resourceClasses == null) {
                // Collect every resource class that a data class of the model decodes to
                // and that can be transcoded to the requested type.
                ArrayList found = new ArrayList<>();
                resourceClasses = found;
                LoaderRegistry loaderRegistry = registry.loaderRegistry;
                ArrayList dataClasses;
                synchronized (loaderRegistry) {
                    dataClasses = ((LoaderFactory) loaderRegistry.factory).getDataClasses(modelType);
                }
                for (int i = 0; i < dataClasses.size(); i++) {
                    Class dataClass = (Class) dataClasses.get(i);
                    ArrayList candidates = registry.decoderRegistry.getResourceClasses(dataClass, resourceType);
                    for (int j = 0; j < candidates.size(); j++) {
                        Class candidate = (Class) candidates.get(j);
                        if (!registry.transcoderRegistry.getTranscodeClasses(candidate, transcodeType).isEmpty()
                                && !found.contains(candidate)) {
                            found.add(candidate);
                        }
                    }
                }
                ResourceClassCache cacheToFill = registry.resourceClassCache;
                // The cached list is unmodifiable because every later lookup for the same triple
                // shares this instance.
                List cachedClasses = Collections.unmodifiableList(resourceClasses);
                ClassListMap map = (ClassListMap) cacheToFill.cache;
                synchronized (map) {
                    ((ClassListMap) cacheToFill.cache).put(new ClassTripleKey(modelType, resourceType, transcodeType), cachedClasses);
                }
            }
            if (!resourceClasses.isEmpty()) {
                while (true) {
                    List list = this.loaders;
                    // A null or exhausted loader list means the next cache-key and resource-class
                    // pairing must be tried. A disk miss leaves the old exhausted list in place,
                    // so the loop keeps advancing.
                    if (list == null || this.loaderIndex >= list.size()) {
                        this.dataIndex++;
                        // Resource classes vary fastest. With 2 cache keys and 3 resource classes
                        // the pairs run (0,0),(0,1),(0,2),(1,0),(1,1),(1,2); then pathIndex
                        // becomes 2 and the method returns false.
                        if (this.dataIndex >= resourceClasses.size()) {
                            int nextPathIndex = this.pathIndex + 1;
                            this.pathIndex = nextPathIndex;
                            if (nextPathIndex >= cacheKeys.size()) {
                                return false;
                            }
                            this.dataIndex = 0;
                        }
                        ModelClass modelClass = (ModelClass) cacheKeys.get(this.pathIndex);
                        Class currentResourceClass = (Class) resourceClasses.get(this.dataIndex);
                        FetchRequest optionsRequest = this.request;
                        LoadOptions loadOptions = optionsRequest.getLoadOptions(currentResourceClass);
                        FetchRequest keyRequest = this.request;
                        // The key combines the cache key, the request's signature, size and
                        // options with the current resource class, so each pairing has its own
                        // disk-cache entry.
                        this.loadKey = new LoadKey(keyRequest.context.arrayPool, modelClass, keyRequest.signature, keyRequest.width, keyRequest.height, loadOptions, currentResourceClass, keyRequest.options);
                        File file = this.request.diskCacheProvider.getDiskCache().get(this.loadKey);
                        this.currentFile = file;
                        if (file != null) {
                            this.currentModelClass = modelClass;
                            this.loaders = this.request.context.getRegistry().getModelLoaders(file);
                            this.loaderIndex = 0;
                        }
                    } else {
                        // Cleared first so that cancel never reaches a fetcher from an earlier
                        // attempt.
                        this.loadData = null;
                        boolean started = false;
                        while (!started && this.loaderIndex < this.loaders.size()) {
                            List loaderList = this.loaders;
                            int index = this.loaderIndex;
                            // loaderIndex advances before the loader runs, so a later call starts
                            // with the next loader rather than repeating this one.
                            this.loaderIndex = index + 1;
                            LoadData data = ((ModelLoader) loaderList.get(index)).buildLoadData(this.currentFile, this.request.width, this.request.height, this.request.options);
                            this.loadData = data;
                            // A loader counts only if it built data whose fetcher's data class has
                            // a load path in the request; otherwise the next loader is tried.
                            if (data != null && this.request.getLoadPath(data.fetcher.getDataClass()) != null) {
                                this.loadData.fetcher.loadData(this.request.priority, this);
                                started = true;
                            }
                        }
                        // Returns whether a fetch was started from the current loader list.
                        return started;
                    }
                }
            }
            // With no reachable resource class the request fails with an exception, except when
            // the transcode type is File, where the method just returns false.
            if (!File.class.equals(this.request.transcodeClass)) {
                StringBuilder sb = new StringBuilder();
                sb.append("Failed to find any load path from ");
                FetchRequest failedRequest = this.request;
                sb.append(failedRequest.model.getClass());
                sb.append(" to ");
                sb.append(failedRequest.transcodeClass);
                throw new IllegalStateException(sb.toString());
            }
        }
        return false;
    }

    @Override
    public final void cancel() {
        LoadData current = this.loadData;
        if (current != null) {
            current.fetcher.cancel();
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        // Reports the failure with the current key and fetcher and the constant 4; this assumes
        // loadData was set by the load that produced this callback.
        this.callback.onFetchFailed(this.loadKey, exc, this.loadData.fetcher, 4);
    }

    @Override
    public final void onSuccess(Object obj) {
        this.callback.onFetchReady(this.currentModelClass, obj, this.loadData.fetcher, 4, this.loadKey);
    }
}
