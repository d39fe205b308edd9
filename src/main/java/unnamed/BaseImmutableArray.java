/*
 * Abstract list over a slice of a backing array, given by its array, offset and length, with a
 * kind byte kept for subclasses. copyInto writes the slice into a target array.
 */
package unnamed;

import java.util.AbstractList;

/** An immutable list over a slice of an array. */
public abstract class BaseImmutableArray extends AbstractList {
    public final byte kind;

    public BaseImmutableArray(byte kind) {
        this.kind = kind;
    }

    public abstract Object[] internalArray();

    public abstract int internalOffset();

    public abstract int internalLength();

    /** Copies the elements to the start of target and returns how many were copied. */
    public abstract int copyInto(Object[] target);
}
