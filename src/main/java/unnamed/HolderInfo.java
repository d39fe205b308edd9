package unnamed;

/** Where an item view sat before or after a layout, read by the item animator. */
public final class HolderInfo {
    public int left;
    public int top;
}
