// Stand-in for the in-app messaging SDK's callback forwarder; no message is ever shown here.
package unnamed;

public final class DismissCallbacksHandler implements DismissCallbacks {
    @Override
    public final void onDismissed(DismissType type) {
    }
}
