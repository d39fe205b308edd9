// Stand-in for the ad SDK's loaded ad: its request, response and components.
package unnamed;

public class LoadedAd {
    public AdRequestInfo request;
    public final ResponseInfo response = new ResponseInfo();
    public AdBindings components;
    public boolean loaded;

    public void markLoaded() {
        loaded = true;
    }

    public static final class ResponseInfo {
        public String responseId;
    }
}
