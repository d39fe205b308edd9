// Stand-in for the ad SDK's mediation load error: code, message and domain, sent on as a parcel.
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

public class LoadError extends Exception {
    public final int code;
    public final Object message;
    public final Object domain;

    public LoadError(int code, String message, String domain) {
        super(message);
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public final Parcelable toParcel() {
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        bundle.putString("message", (String) message);
        bundle.putString("domain", (String) domain);
        return bundle;
    }
}
