/*
 * Holds five collaborators as final fields, set once by the constructor: two client infos, a
 * default object, a service and a provider.
 */
package unnamed;

/** Built from two client infos, a shared default, a service and a provider. */
public final class i04 {
    public final lg2 first;
    public final lg2 second;
    public final Object defaults;
    public final k24 service;
    public final qm3 provider;

    public i04(lg2 first, lg2 second, Object defaults, k24 service, qm3 provider) {
        this.first = first;
        this.second = second;
        this.defaults = defaults;
        this.service = service;
        this.provider = provider;
    }
}
