// Stand-in for the ad SDK's load error: code, message (payload), domain (output).
package unnamed;

import android.os.Bundle;

public final class AdLoadError {
    public final int code;
    public final Object payload;
    public final Object output;

    public AdLoadError(int code, Object payload, Object output) {
        this.code = code;
        this.payload = payload;
        this.output = output;
    }

    /** The error as the parcel sent to the remote listener. */
    public Bundle buildErrorInfo() {
        Bundle info = new Bundle();
        info.putInt("code", code);
        info.putString("message", String.valueOf(payload));
        info.putString("domain", String.valueOf(output));
        return info;
    }
}
