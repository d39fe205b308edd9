/*
 * Named prefix value (TINK, CRUNCHY or NO_PREFIX) that serves as a text matcher, an equality
 * predicate and an error reporter tagged with its prefix. The six shared constants pair each
 * prefix with variant 0 or 1. The stream callbacks other than onError do nothing.
 */
package unnamed;

import android.text.TextUtils;

public final class PrefixVariant implements MatchableResult, SourceArg, ValueObserver, SeekHandler {
    public static final PrefixVariant TINK_ZERO = new PrefixVariant("TINK", (byte) 0);
    public static final PrefixVariant CRUNCHY_ZERO = new PrefixVariant("CRUNCHY", (byte) 0);
    public static final PrefixVariant NO_PREFIX_ZERO = new PrefixVariant("NO_PREFIX", (byte) 0);
    public static final PrefixVariant TINK_ONE = new PrefixVariant("TINK", (byte) 1);
    public static final PrefixVariant CRUNCHY_ONE = new PrefixVariant("CRUNCHY", (byte) 1);
    public static final PrefixVariant NO_PREFIX_ONE = new PrefixVariant("NO_PREFIX", (byte) 1);
    public final byte variant;
    public final String prefix;

    public PrefixVariant(String str, byte b) {
        this.variant = b;
        this.prefix = str;
    }

    @Override
    public final boolean match(CharSequence charSequence, int start, int end, MatchState state) {
        if (TextUtils.equals(charSequence.subSequence(start, end), this.prefix)) {
            // On an exact match, the low two flag bits are kept, bit 4 is set and the rest are
            // cleared: flags 11 become (11 & 3) | 4 = 7. The method then returns false, while any
            // mismatch returns true.
            state.flags = (state.flags & 3) | 4;
            return false;
        }
        return true;
    }

    @Override
    public final void accept(UpstreamSubscription subscription) {
    }

    @Override
    public final String getPrefix() {
        return this.prefix;
    }

    @Override
    public final Object getResult() {
        return this;
    }

    @Override
    public final void onError(Throwable th) {
        // Errors go to the shared registry's error log, tagged with this prefix.
        AdsRegistry.instance.errorLog.report(this.prefix, th);
    }

    @Override
    public final void onNext(Object obj) {
    }

    @Override
    public final boolean test(Object obj) {
        // True for the same reference or an equal object. A null argument never matches a non-null
        // prefix.
        return obj == this.prefix || (obj != null && obj.equals(this.prefix));
    }

    @Override
    public final String toString() {
        byte b = this.variant;
        String str = this.prefix;
        // Both variants print as the bare prefix. Any other variant value falls back to Object's
        // toString.
        switch (b) {
            case 0:
            case 1:
                return str;
            default:
                return super.toString();
        }
    }
}
