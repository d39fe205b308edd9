package unnamed;

/** An item of the lists ItemLists holds. */
public interface ListItem {
}
