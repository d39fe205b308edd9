// Stand-in for the ad SDK's immutable sets (Guava's ImmutableSet as shrunk into it).
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

public class KeyStore2 extends AbstractSet {
    /** The shrunk class's initialisation marker, read before each set is made. */
    public static final int STATE = 0;
    private final Set elements;

    public KeyStore2(Set elements) {
        this.elements = elements;
    }

    public static KeyStore2 of(Object a, Object b, Object c, Object d, Object e, Object f, Object... more) {
        return new KeyStore2(ImmutableSet.of(a, b, c, d, e, f, more));
    }

    @Override
    public Iterator iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
