/*
 * Immutable season entry: a name and the season number, with the number kept as a string rather
 * than parsed.
 */
package lantevik.streambox.item;

public final class ItemSeasons {

    private final String name;
    private final String seasonNumber;

    public ItemSeasons(String name, String seasonNumber) {
        this.name = name;
        this.seasonNumber = seasonNumber;
    }

    public String getName() {
        return name;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }
}
