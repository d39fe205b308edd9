// Stand-in for the ad SDK's ping retry settings.
package unnamed;

public final class PingConfig {
    public int maxAttempts = 3;
    public boolean bufferOnFailure;
}
