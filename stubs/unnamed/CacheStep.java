// Stand-in for the ad SDK's cache steps: kind 1 stores a found key's entry, kind 0 builds a fresh one on a miss.
package unnamed;

import com.google.common.base.Function;

public final class CacheStep implements Function {
    public final CacheRequest request;
    public final byte kind;

    public CacheStep(CacheRequest request, byte kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        return request.cachedEntry = new CacheEntry(kind == 1 ? input : null, request.buildEntry());
    }
}
