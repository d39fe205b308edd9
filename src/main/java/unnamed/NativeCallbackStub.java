/*
 * Binder stub that receives native-ad mediation callbacks and relays them to the callback in
 * callbackHolder, storing any received ad mapper in adHolder. dispatchTransaction decodes each
 * incoming transaction by its code and calls the matching forwarder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class NativeCallbackStub extends BinderStub implements NativeCallbackInterface {
    public final CallbackHolder callbackHolder;
    public final AdHolder adHolder;

    public NativeCallbackStub(AdHolder adHolder, CallbackHolder callbackHolder) {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback");
        this.adHolder = adHolder;
        this.callbackHolder = callbackHolder;
    }

    @Override
    public final void onNativeAd(AdMetadata adMetadata) {
        ((ForwardingCallback) this.callbackHolder.callback).onLoadFailedWithMetadata(adMetadata);
    }

    /**
     * Codes 1, 2 and 3 are handled, get an empty exception header in reply and return true; any
     * other code returns false and leaves reply untouched.
     */
    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply) {
        NativeMapper nativeMapper;
        CallbackHolder callbackHolder = this.callbackHolder;
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    return false;
                }
                AdMetadata adMetadata = (AdMetadata) ParcelHelper.readTyped(parcel, AdMetadata.CREATOR);
                ParcelHelper.enforceNoDataAvail(parcel);
                onNativeAd(adMetadata);
            } else {
                String string = parcel.readString();
                ParcelHelper.enforceNoDataAvail(parcel);
                ((ForwardingCallback) callbackHolder.callback).onLoadFailedWithMessage(0, string);
            }
        } else {
            IBinder strongBinder = parcel.readStrongBinder();
            // A null binder leaves the mapper null, which is still stored and still followed by
            // onAdLoaded.
            if (strongBinder == null) {
                nativeMapper = null;
            } else {
                // An in-process binder yields its local NativeMapper directly; otherwise calls go
                // through a NativeMapperProxy that wraps the binder.
                IInterface iInterfaceQueryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
                nativeMapper = iInterfaceQueryLocalInterface instanceof NativeMapper ? (NativeMapper) iInterfaceQueryLocalInterface : new NativeMapperProxy(strongBinder);
            }
            ParcelHelper.enforceNoDataAvail(parcel);
            // The mapper is stored before onAdLoaded, so the callback can already read it from
            // adHolder.
            this.adHolder.mapper = nativeMapper;
            ((ForwardingCallback) callbackHolder.callback).onAdLoaded();
        }
        reply.writeNoException();
        return true;
    }
}
