/*
 * An immutable row of category data.
 */
package unnamed;

/** A live category row of the player's channel list: id, channel count, name, and whether it is adult content. */
public final class CategoryItem {
    public final String id;
    public final int count;
    public final String name;
    public final boolean adult;

    /**
     * No checks are made; count is stored as given.
     */
    public CategoryItem(String id, int count, String name, boolean adult) {
        this.id = id;
        this.count = count;
        this.name = name;
        this.adult = adult;
    }
}
