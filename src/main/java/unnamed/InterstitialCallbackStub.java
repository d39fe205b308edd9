/*
 * Binder stub that decodes incoming interstitial callback transactions and forwards them to the
 * ForwardingCallback held in the CallbackHolder. Code 2 calls onShown, code 3 reads an error
 * string and reports it with error code 0, and code 4 reads AdMetadata and passes it on through
 * onResult. Any other code returns false without writing a reply.
 */
package unnamed;

import android.os.Parcel;

public final class InterstitialCallbackStub extends BinderStub implements RemoteResultCallback {
    public final CallbackHolder callbacks;

    public InterstitialCallbackStub(AdHost adHost, CallbackHolder callbacks) {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IInterstitialCallback");
        this.callbacks = callbacks;
    }

    @Override
    public final void onResult(AdMetadata adMetadata) {
        CallbackHolder callbacks = this.callbacks;
        ((ForwardingCallback) callbacks.forwarder).onMetadata(adMetadata);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        CallbackHolder callbacks = this.callbacks;
        String error;
        switch (code) {
            case 2:
                ((ForwardingCallback) callbacks.forwarder).onShown();
                break;
            case 3:
                error = data.readString();
                ParcelHelper.enforceNoDataAvail(data);
                ((ForwardingCallback) callbacks.forwarder).onError(0, error);
                break;
            case 4:
                AdMetadata adDataStore = (AdMetadata) ParcelHelper.readTyped(data, AdMetadata.CREATOR);
                ParcelHelper.enforceNoDataAvail(data);
                onResult(adDataStore);
                break;
            default:
                return false;
        }
        // Written only for handled codes, so the caller sees a normal return.
        reply.writeNoException();
        return true;
    }
}
