/*
 * An abstract read-only collection base in which add, addAll, clear, remove, removeAll and
 * retainAll all throw UnsupportedOperationException. toArray, spliterator and f build on size, the
 * iterator from a, and the optional backing-array hooks b, c and e. f returns zr7.z when the
 * collection is empty and otherwise builds a gr7 from a copied array.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class zq7 extends AbstractCollection implements Serializable {
    public static final Object[] v = new Object[0];

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public abstract boolean contains(Object obj);

    /**
     * Copies elements from the iterator starting at index i and returns the next free index; the
     * caller must supply enough room.
     */
    public int k(Object[] objArr, int i) {
        Iterator it = a();
        while (it.hasNext()) {
            objArr[i] = it.next();
            i++;
        }
        return i;
    }

    public abstract boolean g();

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Spliterator spliterator() {
        // 1296 is ORDERED (16), NONNULL (256) and IMMUTABLE (1024); Spliterators adds SIZED from
        // size().
        return Spliterators.spliterator(this, 1296);
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        objArr.getClass();
        int size = size();
        int length = objArr.length;
        // Too-small array: with a backing array, the result is a new copy of range c() to e()
        // typed like objArr. Otherwise the array is regrown to the same runtime type, for example
        // from length 2 through 0 to 5 for size 5.
        if (length < size) {
            Object[] internalArray = b();
            if (internalArray != null) {
                return Arrays.copyOfRange(internalArray, c(), e(), objArr.getClass());
            }
            if (length != 0) {
                objArr = Arrays.copyOf(objArr, 0);
            }
            objArr = Arrays.copyOf(objArr, size);
        } else if (length > size) {
            // A larger array gets null just after the last element, for example index 3 for size 3
            // in length 5.
            objArr[size] = null;
        }
        k(objArr, 0);
        return objArr;
    }

    @Override
    public final Object[] toArray() {
        return toArray(v);
    }

    public abstract sv4 a();

    /**
     * Both e and c throw unless overridden; toArray reaches them only when b returns an array.
     */
    public int e() {
        throw new UnsupportedOperationException();
    }

    public Object[] b() {
        return null;
    }

    public int c() {
        throw new UnsupportedOperationException();
    }

    public gr7 f() {
        if (isEmpty()) {
            er7 emptyObjectList = gr7.w;
            return zr7.z;
        }
        Object[] array = toArray(v);
        er7 emptyObjectList2 = gr7.w;
        return gr7.u(array, array.length);
    }
}
