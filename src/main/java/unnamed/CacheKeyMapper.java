/*
 * Turns the outcome of a cache-key lookup into a CacheResult and stores it on the shared
 * VariantHolder. Mode 0 takes a CacheError, logs it and falls back to the holder's buildCacheKey
 * with no hit. Any other mode pairs the CacheHit with a CacheKeyImpl built from its keyData.
 */
package unnamed;

public final class CacheKeyMapper extends ResultMapper {
    public final byte mode;
    public final VariantHolder session;

    public CacheKeyMapper(VariantHolder session, byte mode) {
        this.mode = mode;
        this.session = session;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.mode) {
            case 0:
                CacheError error = (CacheError) input;
                AdLogger.logThrowable("", error);
                AdLogger.logMessage("Failed to get a cache key, reverting to legacy flow.");
                VariantHolder holder = this.session;
                holder.cacheResult = new CacheResult(null, holder.buildCacheKey());
                return holder.cacheResult;
            default:
                CacheHit hit = (CacheHit) input;
                VariantHolder target = this.session;
                target.cacheResult = new CacheResult(hit, new CacheKeyImpl(hit.keyData));
                return target.cacheResult;
        }
    }
}
