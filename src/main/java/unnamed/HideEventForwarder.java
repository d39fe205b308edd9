/*
 * A lifecycle listener that passes start, resume, destroy and hide on to an optional delegate and
 * leaves the other callbacks empty. Destroy and hide also act on the owner: destroy is forwarded
 * to it after the delegate, and hide updates its session.
 */
package unnamed;

import java.util.HashMap;

/** Forwards lifecycle callbacks to an optional delegate listener and reports hide events. */
public final class HideEventForwarder implements LifecycleListener {
    public final HideOwner owner;
    public final LifecycleListener delegate;

    public HideEventForwarder(HideOwner owner, LifecycleListener delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
        if (delegate != null) {
            delegate.onStart();
        }
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onResume() {
        if (delegate != null) {
            delegate.onResume();
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        if (delegate != null) {
            delegate.onDestroy();
        }
        // Runs after the delegate, whether or not a delegate is set.
        owner.onDestroy();
    }

    @Override
    public void onHide(int reason) {
        if (delegate != null) {
            delegate.onHide(reason);
        }
        HideSession session = owner.session;
        // The session's tracker must be a LifecycleTracker, or this cast throws.
        LifecycleTracker tracker = (LifecycleTracker) session.config.lifecycleTracker;
        // Drops the "aeh2" tag from the session through the tracker before the hide event is
        // recorded; the event then carries the session's version as its one parameter.
        Analytics.removeAll(tracker, session.tags, new String[]{"aeh2"});
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("version", session.info.version);
        session.track("onhide", params);
    }

    @Override
    public void onForeground() {
    }

    @Override
    public void onBackground() {
    }

    @Override
    public void onRelease() {
    }
}
