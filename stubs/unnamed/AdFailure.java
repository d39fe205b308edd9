// Stand-in for the ads SDK's load error (code, message, domain) and its parcel form.
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

public final class AdFailure {
    public final int code;
    public final String description;
    public final String domain;

    public AdFailure(int code, String description, String domain) {
        this.code = code;
        this.description = description;
        this.domain = domain;
    }

    public Parcelable toParcel() {
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        bundle.putString("message", description);
        bundle.putString("domain", domain);
        return bundle;
    }
}
