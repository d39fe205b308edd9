/*
 * Read-only window of length elements starting at offset in a parent f88, sharing the parent's
 * backing array through c(). Indices are shifted by offset. e and f give the window's start and
 * end in that array, counting the parent's own start. subList asks the parent directly with
 * shifted bounds, so nested sublists never stack views.
 */
package unnamed;

public final class ImmutableSubList extends f88 {

    public final transient int length;

    public final transient int offset;

    public final f88 parent;

    public ImmutableSubList(f88 list, int offset, int length) {
        super((byte) 2);
        this.parent = list;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int e() {
        return this.parent.e() + this.offset;
    }

    @Override
    public final int f() {
        // For example, a parent start of 2, offset 3 and length 4 give e() = 5 and f() = 9.
        return this.parent.e() + this.offset + this.length;
    }

    @Override
    public final Object get(int i) {
        // The index is checked against this view's length, not the parent's size, so reads cannot
        // leave the window.
        Checks.checkElementIndex(i, this.length);
        return this.parent.get(i + this.offset);
    }

    @Override
    public final f88 subList(int i, int i2) {
        Checks.checkPositionIndexes(i, i2, this.length);
        int start = this.offset;
        return this.parent.subList(i + start, i2 + start);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final Object[] c() {
        return this.parent.c();
    }
}
