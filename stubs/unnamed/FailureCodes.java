// Stand-in for Play services' shared status-code helper.
package unnamed;

import com.google.android.gms.common.api.CommonStatusCodes;

public final class FailureCodes {
    private static final FailureCodes INSTANCE = new FailureCodes();

    public static FailureCodes getInstance() {
        return INSTANCE;
    }

    public static String getStatusCodeString(int code) {
        return CommonStatusCodes.getStatusCodeString(code);
    }
}
