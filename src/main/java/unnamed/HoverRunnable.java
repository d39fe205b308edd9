package unnamed;

/**
 * Kind 1: the delayed hand-off when the pointer rests on a cascading menu's item: the menu shown
 * after it closes, and an enabled item with a submenu opens that submenu.
 */
public final class HoverRunnable implements Runnable {
    public final ListenerDispatcher owner;
    public final ShownMenu next;
    public final MenuItem2 item;
    public final MenuModel menu;
    public final byte kind;

    public HoverRunnable(ListenerDispatcher owner, ShownMenu next, MenuItem2 item, MenuModel menu, byte kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null) {
            next.menu.close();
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            // 4 is FLAG_PERFORM_NO_CLOSE: the parent menu stays open under its submenu.
            menu.performIdentifierAction(item.getItemId(), 4);
        }
    }
}
