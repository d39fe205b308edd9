/*
 * Immutable pairing of an integer id with a display name, both returned exactly as constructed.
 */
package lantevik.streambox.item;

public final class ItemRadioButton {

    private final int id;
    private final String name;

    public ItemRadioButton(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
