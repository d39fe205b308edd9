// Stand-in for the Google Mobile Ads SDK's click configuration.
package unnamed;

public final class ClickConfig {
    public boolean disabled;

    public final boolean isDisabled() {
        return disabled;
    }
}
