package unnamed;

public final class BaseItemList {
    public static final ItemIterator EMPTY_ITERATOR = new ItemIterator(new Object[0], 0);
}
