/*
 * Key built from a MediaFeatureController's target, extra and holder fields, cast to a device,
 * session info and extras bundle, plus a fresh random session id. equals and hashCode both cover
 * the device, the extras and the session id. The session info is carried but not compared.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.cast.CastDevice;

import java.util.Arrays;
import java.util.Set;
import java.util.UUID;

public final class CastSessionKey implements SessionSource {
    public final CastDevice castDevice;
    public final CastSessionInfo sessionInfo;
    public final Bundle extras;
    public final String sessionId;

    public CastSessionKey(MediaFeatureController controller) {
        this.castDevice = (CastDevice) controller.target;
        this.sessionInfo = (CastSessionInfo) controller.extra;
        this.extras = (Bundle) controller.holder;
        // Each construction draws a new random UUID. Two separately built keys therefore differ
        // here and compare unequal in practice, even when device and extras are the same.
        this.sessionId = UUID.randomUUID().toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CastSessionKey)) {
            return false;
        }
        CastSessionKey castSessionKey = (CastSessionKey) obj;

        CastDevice device1 = this.castDevice;
        CastDevice device2 = castSessionKey.castDevice;
        if (LifecycleHelper.equal(device1, device2)) {
            Bundle bundle1 = this.extras;
            Bundle bundle2 = castSessionKey.extras;
            // The bundles match when both are null, or when both are non-null with equal size, the
            // same keys and matching values. A null bundle against a non-null one fails.
            if (bundle1 != null && bundle2 != null) {
                if (bundle1.size() != bundle2.size()) {
                    return false;
                }
                Set<String> keys = bundle1.keySet();
                // Equal size plus containment proves the key sets are identical. For example, {a,
                // b} against {a, c} has size 2 on both sides but fails here.
                if (!keys.containsAll(bundle2.keySet())) {
                    return false;
                }
                // Bundles are compared entry by entry
                for (String key : keys) {
                    if (!LifecycleHelper.equal(bundle1.get(key), bundle2.get(key))) {
                        return false;
                    }
                }
            } else if (bundle1 != bundle2) {
                return false;
            }
            return LifecycleHelper.equal(this.sessionId, castSessionKey.sessionId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        CastDevice device = this.castDevice;
        Bundle bundle = this.extras;
        // The fixed 0 fills a constant slot, so the hash depends only on device, extras and
        // session id.
        Integer valueOf = 0;
        return Arrays.hashCode(new Object[]{device, bundle, valueOf, this.sessionId});
    }
}
