/*
 * Immutable triple that pairs a model class and a data class with the ModelLoaderFactory that
 * builds loaders between them. All three fields are fixed at construction.
 */
package unnamed;

/** One registration of the loader registry: model class, data class and the factory of their loader. */
public final class LoaderEntry {
    public final Class<?> modelClass;
    public final Class<?> dataClass;
    public final ModelLoaderFactory factory;

    public LoaderEntry(Class<?> modelClass, Class<?> dataClass, ModelLoaderFactory factory) {
        this.modelClass = modelClass;
        this.dataClass = dataClass;
        this.factory = factory;
    }
}
