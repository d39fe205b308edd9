/*
 * Turns interstitial ad lifecycle callbacks into events named "interstitial" and passes them to a
 * ViewHolderRef. Each event carries the request id from AdRequestInfo and the callback's name, and
 * load failures also carry the error code. Impression, played and completed produce no event.
 */
package unnamed;

import android.os.Parcel;

public final class InterstitialAdListenerAdapter extends AdListenerStub {
    public final ViewHolderRef listener;
    public final AdRequestInfo adapter;

    public InterstitialAdListenerAdapter(AdRequestInfo requestInfo, ViewHolderRef holder) {
        super();
        this.listener = holder;
        this.adapter = requestInfo;
    }

    @Override
    public final void onAdFailedToLoadCode(int errorCode) {
        // requestId is read at each callback rather than stored by the constructor, so an event
        // always carries the request info's id as of that moment.
        long requestId = this.adapter.requestId;
        AdLoaderFactory event = new AdLoaderFactory("interstitial");
        event.id = requestId;
        event.eventName = "onAdFailedToLoad";
        event.errorCode = errorCode;
        this.listener.dispatch(event);
    }

    @Override
    public final void onAdFailedToLoadResult(AdError error) {
        long requestId = this.adapter.requestId;
        // Both failure callbacks send the same onAdFailedToLoad name. Receivers see only the
        // numeric code, never the AdError itself.
        int errorCode = error.code;
        AdLoaderFactory event = new AdLoaderFactory("interstitial");
        event.id = requestId;
        event.eventName = "onAdFailedToLoad";
        event.errorCode = errorCode;
        this.listener.dispatch(event);
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdLoaded() {
        long requestId = this.adapter.requestId;
        AdLoaderFactory event = new AdLoaderFactory("interstitial");
        event.id = requestId;
        event.eventName = "onAdLoaded";
        this.listener.dispatch(event);
    }

    @Override
    public final void onAdOpened() {
        long requestId = this.adapter.requestId;
        AdLoaderFactory event = new AdLoaderFactory("interstitial");
        event.id = requestId;
        event.eventName = "onAdOpened";
        this.listener.dispatch(event);
    }

    @Override
    public final void onAdClicked() {
        long requestId = this.adapter.requestId;
        AdLoaderFactory event = new AdLoaderFactory("interstitial");
        event.id = requestId;
        event.eventName = "onAdClicked";
        // A click is the only event that does not go through dispatch. It is turned into JSON and
        // written into a parcel that is sent directly to the listener's delegate with code 1.
        String json = event.toJson();
        // The delegate must be a RemoteAdListener, or this cast throws ClassCastException.
        RemoteProxy proxy = (RemoteAdListener)this.listener.delegate;
        Parcel parcel = proxy.obtainData();
        parcel.writeString(json);
        proxy.send(parcel, 1);
    }

    @Override
    public final void onAdPlayed() {
    }

    @Override
    public final void onAdCompleted() {
    }

    @Override
    public final void onAdClosed() {
        long requestId = this.adapter.requestId;
        AdLoaderFactory event = new AdLoaderFactory("interstitial");
        event.id = requestId;
        event.eventName = "onAdClosed";
        this.listener.dispatch(event);
    }
}
