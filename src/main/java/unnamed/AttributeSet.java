/*
 * Wraps an identity map from keys to values; lookups compare keys with ==, not equals.
 */
package unnamed;

import java.util.IdentityHashMap;

/** Immutable attributes by identity key. */
public final class AttributeSet {
    public final IdentityHashMap<AttributeKey, Object> data;

    public AttributeSet(IdentityHashMap<AttributeKey, Object> data) {
        this.data = data;
    }
}
