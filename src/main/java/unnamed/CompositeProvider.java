/*
 * Stores the three providers together with kind. All four fields are final and set once in the
 * constructor, so an instance's kind and providers never change afterwards.
 */
package unnamed;

/** Provides a component built from the context, config and module providers; kind picks which. */
public final class CompositeProvider implements ValueProvider {
    public final ValueProvider contextProvider;
    public final ValueProvider configProvider;
    public final ModuleProvider moduleProvider;
    public final byte kind;

    public CompositeProvider(ValueProvider contextProvider, ValueProvider configProvider, ModuleProvider moduleProvider, byte kind) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.moduleProvider = moduleProvider;
        this.kind = kind;
    }
}
