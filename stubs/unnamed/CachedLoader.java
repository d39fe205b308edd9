// Stand-in for the ad SDK's loader that serves from its cache first.
package unnamed;

public interface CachedLoader {
    ResultFuture loadInitial(LoadContext loadContext, LoadListener listener);

    void release();

    Object getValue();
}
