// Stand-in for the ad SDK's registration of a key map on the preference key observer.
package unnamed;

import java.util.Map;

public final class KeyObserverEntry {
    public final PreferenceKeyObserver observer;
    public final Map keyMap;

    public KeyObserverEntry(PreferenceKeyObserver observer, Map keyMap) {
        this.observer = observer;
        this.keyMap = keyMap;
    }
}
