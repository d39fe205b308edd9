package unnamed;

/** Hover over a cascading menu's item: drop or post the hand-off to the next shown menu. */
public interface HoverListener {
    void cancelPending(MenuModel menu, MenuItem2 item);

    void postNextItem(MenuModel menu, MenuItem2 item);
}
