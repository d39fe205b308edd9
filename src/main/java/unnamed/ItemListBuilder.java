/*
 * Collects items, then build wraps them and their count in an ItemList.
 */
package unnamed;

public final class ItemListBuilder extends CollectionBuilder {
    public ItemListBuilder(int expectedSize) {
        super(expectedSize);
    }

    public final ItemList build() {
        return new ItemList(items.toArray(), items.size());
    }
}
