/*
 * EMPTY is one shared instance that adds no behaviour, since the interface declares no methods.
 */
package unnamed;

/** A media item's DRM session manager; EMPTY is the one for content without DRM. */
public interface CacheSentinel {
    CacheSentinel EMPTY = new CacheSentinel() {
    };
}
