/*
 * Immutable settings row: a name and an int drawable value, both stored as given and returned by
 * getters.
 */
package lantevik.streambox.item;

public final class ItemSetting {

    private final String name;
    private final int drawableData;

    public ItemSetting(String name, int drawableData) {
        this.name = name;
        this.drawableData = drawableData;
    }

    public String getName() {
        return name;
    }

    public int getDrawableData() {
        return drawableData;
    }
}
