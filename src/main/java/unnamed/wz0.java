/*
 * A LinkedHashMap that iterates in insertion order, or in access order when accessOrder is true,
 * with kind as a fixed tag byte.
 */
package unnamed;

import java.util.LinkedHashMap;

/** An insertion- or access-ordered map; kind tags its user. */
public final class wz0 extends LinkedHashMap<Object, Object> {
    public final byte kind;

    public wz0(int initialCapacity, float loadFactor, boolean accessOrder, byte kind) {
        super(initialCapacity, loadFactor, accessOrder);
        this.kind = kind;
    }
}
