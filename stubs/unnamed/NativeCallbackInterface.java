// Stand-in for the ad SDK's callback of a native ad loaded by bidding (rtb.INativeCallback).
package unnamed;

public interface NativeCallbackInterface {
    void onNativeAd(AdMetadata adMetadata);
}
