/*
 * Immutable cast entry built from three strings; the name and profile getters return their values
 * exactly as passed.
 */
package lantevik.streambox.item;

public final class ItemCast {

    private final String id;
    private final String name;
    private final String profile;

    public ItemCast(String id, String name, String profile) {
        this.id = id;
        this.name = name;
        this.profile = profile;
    }

    public String getName() {
        return name;
    }

    public String getProfile() {
        return profile;
    }
}
