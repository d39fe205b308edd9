/*
 * A plain holder of seven providers, each null until assigned; callers read and write the fields
 * directly.
 */
package unnamed;

/** The providers of one component, wired by DispatchHolder.buildComponent. */
public final class ComponentGraph {
    public Object contextProvider;
    public Object configProvider;
    public Object moduleProvider;
    public Object clientProvider;
    public Object serviceProvider;
    public Object repositoryProvider;
    public Object managerProvider;
}
