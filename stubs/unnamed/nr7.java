// Stand-in for the Google Mobile Ads SDK's (shaded Guava) immutable list of one element.
package unnamed;

public final class nr7 extends gr7 {
    public final Object element;

    public nr7(Object element) {
        this.element = element;
    }

    @Override
    public final Object get(int index) {
        if (index != 0) throw new IndexOutOfBoundsException("index: " + index);
        return element;
    }

    @Override
    public final int size() {
        return 1;
    }

    /** Not a view of a larger array. */
    @Override
    public final boolean g() {
        return false;
    }
}
