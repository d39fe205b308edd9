/*
 * Single method returning a token string; any failure propagates as a checked Exception.
 */
package unnamed;

/** Fetches a token; may block, so it runs off the main thread. */
public interface TokenProvider {
    String fetchToken() throws Exception;
}
