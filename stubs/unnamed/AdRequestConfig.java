// Stand-in for the ad SDK's request configuration: its source, request id and the response info.
package unnamed;

public final class AdRequestConfig {
    public Object source;
    public long requestId;
    public Object responseInfo;
}
