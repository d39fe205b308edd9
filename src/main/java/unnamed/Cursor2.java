/*
 * Immutable pair of an offset and an item list held in the order of the shared static comparator;
 * EMPTY has offset zero and the empty item list.
 */
package unnamed;

import java.util.List;

public final class Cursor2 {
	public static final Comparator2 comparator;
	public static final Cursor2 EMPTY;
	public static final String ZERO_KEY;
	public static final String ONE_KEY;

	public final ItemList items;
	public final long offset;

	static {
		NoOpOrdering noOpOrdering = NoOpOrdering.INSTANCE;
		ComparatorSource compOne = new ComparatorSource((byte) 2);
		comparator = new Comparator2(compOne, noOpOrdering);
		EMPTY = new Cursor2(0L, ItemList.EMPTY);
		ZERO_KEY = "0";
		ONE_KEY = "1";
	}

	public Cursor2(long offset, List items) {
		// Items are reordered by the class comparator instead of keeping the caller's order, so
		// cursors built from the same items in different orders list them alike.
		this.items = ImmutableList.sortedCopyOf(comparator, items);
		this.offset = offset;
	}
}
