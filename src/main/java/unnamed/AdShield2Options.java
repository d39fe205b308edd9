/*
 * Immutable value holder for an ad-signal client configuration. The constructor stores five
 * values, and equals, hashCode and toString are all derived from them, so two instances holding
 * the same values act as the same key. The timeout is kept in milliseconds and the cache lifetime
 * in seconds.
 */
package unnamed;

public final class AdShield2Options {
    public final String clientVersion;

    public final boolean shouldGetAdvertisingId;

    public final boolean isGooglePlayServicesAvailable;

    public final long querySignalsTimeoutMs;

    public final long querySignalsCacheTtlSeconds;

    /**
     * Stores the arguments as given, with no checks. clientVersion must be non-null, because
     * equals, hashCode and toString all dereference it.
     */
    public AdShield2Options(String clientVersion, boolean shouldGetAdvertisingId, boolean isGooglePlayServicesAvailable, long querySignalsTimeoutMs, long querySignalsCacheTtlSeconds) {
        this.clientVersion = clientVersion;
        this.shouldGetAdvertisingId = shouldGetAdvertisingId;
        this.isGooglePlayServicesAvailable = isGooglePlayServicesAvailable;
        this.querySignalsTimeoutMs = querySignalsTimeoutMs;
        this.querySignalsCacheTtlSeconds = querySignalsCacheTtlSeconds;
    }

    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof AdShield2Options) {
                AdShield2Options other = (AdShield2Options) obj;
                // Compares all five stored fields. The long casts do nothing, since those fields
                // are already long.
                return this.clientVersion.equals(other.clientVersion) && this.shouldGetAdvertisingId == other.shouldGetAdvertisingId && this.isGooglePlayServicesAvailable == other.isGooglePlayServicesAvailable && ((long) this.querySignalsTimeoutMs) == other.querySignalsTimeoutMs && ((long) this.querySignalsCacheTtlSeconds) == other.querySignalsCacheTtlSeconds;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from clientVersion's hash and folds in each term by XOR, then multiplies by
        // 1000003. A boolean adds 1231 for true and 1237 for false, as Boolean.hashCode does. The
        // two fixed 1237 terms match the two enable flags that toString always prints as false.
        // The int casts keep only the low 32 bits of each long.
        return ((((((((((((this.clientVersion.hashCode() ^ 1000003) * 1000003) ^ (true != this.shouldGetAdvertisingId ? 1237 : 1231)) * 1000003) ^ (true != this.isGooglePlayServicesAvailable ? 1237 : 1231)) * 1000003) ^ 1237) * 1000003) ^ ((int) ((long) this.querySignalsTimeoutMs))) * 1000003) ^ 1237) * 1000003) ^ ((int) ((long) this.querySignalsCacheTtlSeconds));
    }

    public final String toString() {
        boolean z = this.shouldGetAdvertisingId;
        int length = String.valueOf(z).length();
        boolean z2 = this.isGooglePlayServicesAvailable;
        int length2 = String.valueOf(z2).length();
        long s = this.querySignalsTimeoutMs;
        int length3 = String.valueOf(s).length();
        long s2 = this.querySignalsCacheTtlSeconds;
        int length4 = String.valueOf(s2).length();
        String str = this.clientVersion;
        // The capacity is the exact output length. 56 is the opening literal plus the
        // shouldGetAdvertisingId label (31+25), and 32 is the next label. 57 and 61 each cover an
        // enable label, the text false and the following label (28+5+24 and 26+5+30). The final 1
        // is the closing brace.
        StringBuilder stringBuilder = new StringBuilder(str.length() + 56 + length + 32 + length2 + 57 + length3 + 61 + length4 + 1);
        stringBuilder.append("AdShield2Options{clientVersion=");
        stringBuilder.append(str);
        stringBuilder.append(", shouldGetAdvertisingId=");
        stringBuilder.append(z);
        stringBuilder.append(", isGooglePlayServicesAvailable=");
        stringBuilder.append(z2);
        stringBuilder.append(", enableQuerySignalsTimeout=");
        stringBuilder.append(false);
        stringBuilder.append(", querySignalsTimeoutMs=");
        stringBuilder.append(s);
        stringBuilder.append(", enableQuerySignalsCache=");
        stringBuilder.append(false);
        stringBuilder.append(", querySignalsCacheTtlSeconds=");
        stringBuilder.append(s2);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
