/*
 * Gives the read-only collections a shared asList that builds the list view once through
 * createElementView and returns that same object on every later call.
 */
package unnamed;

import java.util.AbstractCollection;

/** Base of the read-only collections: copies out into arrays and keeps one list view of itself. */
public abstract class ForwardingCollectionBase extends AbstractCollection {
    /**
     * Transient, so a deserialized copy starts without a view and builds its own on its first
     * asList call.
     */
    private transient ImmutableList list;

    /** Copies the elements into dest from index on; returns the index after the last one. */
    public abstract int toArray(Object[] dest, int index);

    /** Whether this is a view of a larger collection. */
    public abstract boolean isPartialView();

    public abstract ListBase unmodifiableIterator();

    public abstract ImmutableList createElementView();

    public final ImmutableList asList() {
        if (list == null) {
            list = createElementView();
        }
        return list;
    }
}
