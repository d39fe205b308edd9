/*
 * Category record whose id, name and parent id are fixed at construction; the checkbox flag is the
 * only mutable field, starts false and is written only through setCheckbox.
 */
package lantevik.streambox.item;

public final class ItemCat {

    private final String id;
    private final String name;
    private final String parentID;
    private boolean checkbox;

    public ItemCat(String id, String name, String parentID) {
        this.id = id;
        this.name = name;
        this.parentID = parentID;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCheckbox(boolean checkbox) {
        this.checkbox = checkbox;
    }
}
