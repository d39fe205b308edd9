/*
 * Read-only indexed view of the first count slots of an array, starting at offset 0. EMPTY is a
 * shared zero-length instance.
 */
package unnamed;

import java.util.Objects;

@SuppressWarnings("unchecked")
public final class ImmutableObjectArray extends BaseImmutableArray {
    public static final ImmutableObjectArray EMPTY = new ImmutableObjectArray(new Object[0], 0);
    
    public final transient Object[] items;
    public final transient int count;

    /**
     * The array is stored as given. count may be smaller than its length, and slots past count are
     * not read.
     */
    public ImmutableObjectArray(Object[] objArr, int i) {
        super((byte) 0);
        items = objArr;
        count = i;
    }

    @Override
    public final Object[] internalArray() {
        return this.items;
    }

    @Override
    public final int internalOffset() {
        return 0;
    }

    @Override
    public final int internalLength() {
        return this.count;
    }

    @Override
    public final Object get(int index) {
        // Bounds are checked against count, not the array length.
        RecyclerStyler.checkIndex(index, this.count);
        Object obj = this.items[index];
        // A null slot inside the range throws instead of being returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int copyInto(Object[] objArr) {
        Object[] objArr2 = this.items;
        int length = this.count;
        // Copies count elements to the start of the destination and returns that count.
        System.arraycopy(objArr2, 0, objArr, 0, length);
        return length;
    }

    @Override
    public final int size() {
        return this.count;
    }
}
