package unnamed;

/** One live channel, movie or series of the stored catalogue: its id and display name. */
public final class CatalogItem {
    public final String id;
    public final String name;

    public CatalogItem(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
