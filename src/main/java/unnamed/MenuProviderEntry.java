/*
 * Wraps one MenuProvider, fixed at construction, whose two callbacks prepare a host's menu and
 * handle a selection.
 */
package unnamed;

/** A registered menu provider. */
public final class MenuProviderEntry {
    public final MenuProvider provider;

    public MenuProviderEntry(MenuProvider provider) {
        this.provider = provider;
    }

    /** Prepares and handles a host's menu. */
    public interface MenuProvider {
        void onPrepare();

        boolean handleSelection();
    }
}
