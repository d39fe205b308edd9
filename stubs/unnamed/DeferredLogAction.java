// Stand-in for the in-app messaging SDK's deferred log of a click (kind 9) or dismissal (kind 10).
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

public final class DeferredLogAction implements OnSuccessListener {
    public final MessageCallbacks callbacks;
    public final CampaignMessage message;
    public final Object action;
    public final byte kind;

    public DeferredLogAction(MessageCallbacks callbacks, CampaignMessage message, Object action, byte kind) {
        this.callbacks = callbacks;
        this.message = message;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        callbacks.logEvent(message, kind == 9 ? "fiam_action" : "fiam_dismiss", true);
    }
}
