package unnamed;

import java.util.ArrayList;

/** Collects items for an immutable list; built from a ListProto default instance it builds that message. */
public final class ListBuilder {
    public final Object defaultInstance;
    public final ArrayList items = new ArrayList();

    public ListBuilder() {
        this(null);
    }

    public ListBuilder(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    public ListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public ItemList build() {
        return new ItemList(items.toArray(), items.size());
    }
}
