// Stand-in for the ad SDK's factory of its consent store; the store is a plain map.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ConsentStoreFactory implements InstanceProvider {
    public ConsentStoreFactory(InstanceProvider timeSource, InstanceProvider clientInfo, InstanceProvider clock, byte kind) {
    }

    @Override
    public Object get() {
        return new ConcurrentHashMap();
    }
}
