// Stand-in for Play services' ClientSettings passed to an API client.
package unnamed;

public final class ConnectionOptions {
}
