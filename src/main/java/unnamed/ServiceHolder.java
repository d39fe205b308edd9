/*
 * Builds a ServiceClient from the base holder's value cast to ClientSource.
 */
package unnamed;

public class ServiceHolder {
    public final ServiceClient service;
    public Object owner;

    public ServiceHolder(BaseHolder base) {
        service = new ServiceClient((ClientSource) base.value);
    }
}
