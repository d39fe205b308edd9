// Stand-in for the ad SDK's request to load an ad through an adapter.
package unnamed;

public final class LoadRequest {
    /** The signals an ad response carries for its adapter. */
    public static final class SignalInfo {
        public String token;
    }

    public SignalInfo signalInfo;
}
