/*
 * Result listener whose start and end callbacks do nothing, so the request's outcome is never
 * shown; the kind byte is only stored.
 */
package unnamed;

import lantevik.streambox.interfaces.CustomerResultListener;

/** Kind 12: the reorder request runs silently; the list already shows the new order. */
public final class ReorderListener implements CustomerResultListener {
    public final byte kind;

    public ReorderListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onEnd(String success, String message, String dataOrMessage) {
    }
}
