// Stand-in for the Google Mobile Ads SDK's AdRequest.Builder.
package unnamed;

import android.os.Bundle;

public final class AdRequestBuilder extends BaseHolder {
    public final Bundle extras = new Bundle();
    public long requestTime;

    public AdRequestBuilder(byte kind) {
        super(kind);
    }

    /**
     * Merges every bundle into one; the SDK keeps a separate bundle per adapter class.
     */
    public final AdRequestBuilder addNetworkExtras(Bundle bundle) {
        extras.putAll(bundle);
        return this;
    }

    public final AdRequestBuilder withExtras(Bundle bundle) {
        return addNetworkExtras(bundle);
    }

    public final AdRequestBuilder addExtras(Bundle bundle) {
        return addNetworkExtras(bundle);
    }
}
