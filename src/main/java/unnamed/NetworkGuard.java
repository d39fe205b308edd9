/*
 * Installs a process-wide cookie manager once, keeping cookies only from the server that set them.
 */
package unnamed;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

/**
 * Makes sure plain HttpURLConnection requests keep the server's cookies between calls, as the
 * players do, without replacing a handler that is already installed.
 */
public final class NetworkGuard {

    /**
     * Being synchronized stops two concurrent calls from both installing one; a null store gives
     * an in-memory cookie store.
     */
    public static synchronized void init() {
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ORIGINAL_SERVER));
        }
    }
}
