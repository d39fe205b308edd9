/*
 * Forwards a remote status or a stored result to a listener that may be null, with kind 0 using
 * the session listener and payload types and any other kind the consent types. onResponse passes
 * the status description to onError, and deliverResult passes the payload given at construction to
 * onResult. Callback and payload are final, so one forwarder always targets the same listener and
 * data.
 */
package unnamed;

public final class ResultForwarder extends RemoteStatusCallback {
    public final byte kind;
    public final ResponseListener callback;
    public final Object payload;

    public ResultForwarder(ResponseListener callback, Object payload, byte kind) {
        super();
        this.kind = kind;
        this.callback = callback;
        this.payload = payload;
    }

    private final void logStatus(int result) {
    }

    private final void logCode(int result) {
    }

    @Override
    public final void onResponse(RemoteStatus status) {
        switch (this.kind) {
            case 0:
                ResponseListener listener = (SessionListener) this.callback;
                if (listener != null) {
                    listener.onError(status.describe());
                    return;
                }
                return;
            default:
                ConsentListener consentListener = (ConsentListener) this.callback;
                if (consentListener != null) {
                    consentListener.onError(status.describe());
                    return;
                }
                return;
        }
    }

    @Override
    public final void deliverResult() {
        switch (this.kind) {
            case 0:
                ResponseListener listener = (SessionListener) this.callback;
                if (listener != null) {
                    listener.onResult((SessionData) this.payload);
                    return;
                }
                return;
            default:
                ConsentListener consentListener = (ConsentListener) this.callback;
                if (consentListener != null) {
                    ConsentData consentData = (ConsentData) this.payload;
                    if (consentData != null) {
                        consentListener.onResult(consentData);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onResultCode(int result) {
        byte kind = this.kind;
    }
}
