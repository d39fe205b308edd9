// Stand-in for the Google Mobile Ads SDK's ad-visibility observer.
package unnamed;

public interface VisibilityObserver {
    void onVisibilityChanged(VisibilityChange change);
}
