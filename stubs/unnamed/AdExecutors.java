// Stand-in for the ad SDK's shared executors.
package unnamed;

import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final AdExecutor BACKGROUND = new AdExecutor(Executors.newCachedThreadPool(new NamedThreadFactory((byte) 1)));
    public static final AdExecutor DIRECT = new AdExecutor(Runnable::run);
    public static final AdExecutor SERIAL = new AdExecutor(Executors.newSingleThreadExecutor());
    public static final AdExecutor background = BACKGROUND;
    public static final AdExecutor serial = SERIAL;
}
