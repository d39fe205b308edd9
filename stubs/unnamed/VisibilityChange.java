// Stand-in for the Google Mobile Ads SDK's ad-visibility change event.
package unnamed;

public final class VisibilityChange {
    public final boolean visible;

    public VisibilityChange(boolean visible) {
        this.visible = visible;
    }
}
