package unnamed;

/** Where a load callback takes its data from. */
public interface LoadSource {
    /** Which sources of data the disk cache keeps. */
    CacheStrategy getDiskCacheStrategy();
}
