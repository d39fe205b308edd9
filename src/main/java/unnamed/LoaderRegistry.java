/*
 * Wraps the single factory object that builds model loaders, fixed at construction.
 */
package unnamed;

/** The model loaders by model class: the factory that builds them. */
public final class LoaderRegistry {
    public final Object factory;

    public LoaderRegistry(Object factory) {
        this.factory = factory;
    }
}
