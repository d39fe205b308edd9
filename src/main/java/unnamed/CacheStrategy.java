/*
 * Subclasses decide, for each data-source code, whether fetched data goes to the disk cache.
 */
package unnamed;

/** Which fetched data the image disk cache keeps, by data source. */
public abstract class CacheStrategy {
    public abstract boolean isDataCacheable(int dataSource);
}
