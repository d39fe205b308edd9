// Stand-in for the ad SDK's banner load request and listener.
package unnamed;

public final class AdListenerImpl {
    public final AdRequestBuilder request;

    public AdListenerImpl(AdRequestBuilder request) {
        this.request = request;
    }
}
