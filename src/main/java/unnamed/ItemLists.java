/*
 * Pairs two lists by reference without copying them; builder returns a new ListBuilder on every
 * call.
 */
package unnamed;

import java.util.List;

/** Two lists built together (e.g. items and their extras); builder() starts an immutable list. */
public final class ItemLists {
    public final List first, second;

    public ItemLists(List first, List second) {
        this.first = first;
        this.second = second;
    }

    public static ListBuilder builder() {
        return new ListBuilder();
    }
}
