/*
 * A base host giving each instance one Component, whose Registry collects entries in registration
 * order. Duplicates are kept, and nothing here removes an entry.
 */
package unnamed;

import java.util.ArrayList;

/** A component host whose component keeps a registry of what was created for it. */
public abstract class ServiceOwner implements ComponentHost {
    public final Component component = new Component();

    public Component getComponent() {
        return component;
    }

    public static final class Component {
        public final Registry registry = new Registry();
    }

    public static final class Registry {
        public final ArrayList entries = new ArrayList();

        public void register(Object entry) {
            entries.add(entry);
        }
    }
}
