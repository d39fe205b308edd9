// Stand-in for the in-app messaging SDK's coordinator holding its display and entry animator.
package unnamed;

import android.app.Application;

public final class InAppCoordinator {
    public InAppDisplay display;
    public EntryAnimator animator;
    public Application application;
}
