// Stand-in for the consent SDK's request parameters (ConsentRequestParameters).
package unnamed;

public final class RequestOptions {
}
