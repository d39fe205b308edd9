// Stand-in for the ad SDK's ad request helpers (normal form and fingerprint of a request).
package unnamed;

public final class AdRequestUtils {
    private AdRequestUtils() {
    }

    public static AdRequestParcel normalize(AdRequestParcel request) {
        return request;
    }

    public static String fingerprint(AdRequestParcel request) {
        return request.adapterExtras == null ? "" : Integer.toHexString(request.adapterExtras.keySet().hashCode());
    }
}
