package unnamed;

/** Marks a screen's item-action handler (click, open, reload). */
public interface ItemActionListener {
}
