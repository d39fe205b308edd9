/*
 * Holds the components array as given, in the order the components apply.
 */
package unnamed;

/** Components applied in order. */
public final class ComponentChain {
    public final Component[] components;

    public ComponentChain(Component[] components) {
        this.components = components;
    }
}
