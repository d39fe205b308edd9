// Stand-in for the ad SDK's process-wide runtime (client info, clock, utilities, overlay launcher).
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AdRuntime {
    public static final AdRuntime INSTANCE = new AdRuntime();
    public final AdUtils utils = new AdUtils();
    public final AdUtils network = utils;
    public final AdOverlayLauncher overlayLauncher = new AdOverlayLauncher();
    public final AtomicReference<AdClientInfo> clientInfoHolder = new AtomicReference<>(new AdClientInfo());
    public final AdClock clock = new AdClock();
}
