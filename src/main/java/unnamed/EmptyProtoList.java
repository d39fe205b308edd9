/*
 * A shared, stateless repeated-field list with size 0; get always throws IndexOutOfBoundsException
 * naming the index, and the mutators inherited from AbstractList throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/** The shared empty, unmodifiable repeated field. */
public final class EmptyProtoList extends AbstractList implements ProtoList, RandomAccess {
    public static final EmptyProtoList EMPTY = new EmptyProtoList();

    private EmptyProtoList() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index:" + index + ", Size:0");
    }

    @Override
    public int size() {
        return 0;
    }
}
