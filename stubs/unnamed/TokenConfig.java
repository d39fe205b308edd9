// Stand-in for the Google Mobile Ads SDK's query-token configuration.
package unnamed;

public final class TokenConfig {
}
