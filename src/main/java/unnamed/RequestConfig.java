/*
 * Mutable holder with a single public userAgent field and no behaviour.
 */
package unnamed;

/** HTTP settings of a request, such as a DRM licence request: the user agent (null for the default). */
public final class RequestConfig {
    public String userAgent;
}
