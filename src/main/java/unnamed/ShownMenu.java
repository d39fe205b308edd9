/*
 * Pairs a MenuModel with its position in the cascade; both are fixed at construction.
 */
package unnamed;

/** A menu currently shown by a cascading popup, with its position in the cascade. */
public final class ShownMenu {
    public final MenuModel menu;
    public final int position;

    public ShownMenu(MenuModel menu, int position) {
        this.menu = menu;
        this.position = position;
    }
}
