// Stand-in for the ad SDK's initialization manager: there is no ad service, so init completes at once with no adapters.
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MobileAdsManager {
    private static final MobileAdsManager instance = new MobileAdsManager();

    public final Object stateLock = new Object();
    public final Object settingsLock = new Object();
    public final List<AdRequestListener> pendingListeners = new ArrayList<>();
    public boolean initializing;
    public boolean initialized;
    public AdService service;
    public ReceiverRegistration interstitialPreloader;
    public ReceiverRegistration rewardedPreloader;
    public ReceiverRegistration appOpenPreloader;

    public static MobileAdsManager getInstance() {
        return instance;
    }

    public Object getInitStatus() {
        return Collections.emptyMap();
    }

    public void connect(Context context) throws RemoteException {
    }

    public void startInit() {
        onInitComplete();
    }

    public void onInitComplete() {
        List<AdRequestListener> listeners;
        synchronized (stateLock) {
            initializing = false;
            initialized = true;
            listeners = new ArrayList<>(pendingListeners);
            pendingListeners.clear();
        }
        for (AdRequestListener listener : listeners) {
            listener.onInitializationComplete(getInitStatus());
        }
    }
}
