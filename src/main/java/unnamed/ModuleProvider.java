/*
 * Hands back the stored module from get whatever its kind; the kind byte is only kept for callers
 * that read it.
 */
package unnamed;

/** Provides what a component module holds; kind 0 is its context, 1 the module, 2 its config. */
public final class ModuleProvider implements ValueProvider {
    public final Object module;
    public final byte kind;

    public ModuleProvider(Object module, byte kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return module;
    }
}
