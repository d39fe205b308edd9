/*
 * Keeps url, cacheable and store fixed, while width and height stay mutable so that setSize can
 * replace them with the holder's size.
 */
package unnamed;

/** A load of url at width x height; setSize overrides the size before it starts. */
public final class RequestWithSizeImpl extends RequestWithSize {
    public final String url;
    public int width;
    public int height;
    public final boolean cacheable;
    public final CatalogStore store;

    public RequestWithSizeImpl(String url, int width, int height, boolean cacheable, CatalogStore store) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.cacheable = cacheable;
        this.store = store;
    }

    @Override
    public void setSize(SizeHolder size) {
        // Both dimensions are overwritten together from size.size.
        width = size.size.width;
        height = size.size.height;
    }
}
