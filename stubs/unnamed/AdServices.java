// Stand-in for the ad SDK's shared services: its utilities and error reporter (which reports nothing).
package unnamed;

import android.content.Context;

public final class AdServices {
    public static final AdServices instance = new AdServices();
    public final Utils utils = new Utils();
    public final Errors errors = new Errors();

    public static final class Utils {
        public String appId(Context context, String sdkVersion) {
            return context.getPackageName();
        }

        public boolean matchesAdDomain(String url) {
            return false;
        }

        public boolean matchesClickDomain(String url) {
            return false;
        }
    }

    public static final class Errors {
        public void report(String where, Throwable error) {
        }

        public void reportImportant(String where, Throwable error) {
        }
    }
}
