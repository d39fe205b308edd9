// Stand-in for the Google Mobile Ads SDK's query-token options.
package unnamed;

public final class TokenOptions {
}
