/*
 * An immutable pairing of a ConfigSource2 with a ServiceRecord, held in public final fields.
 */
package unnamed;

public final class ServicePair {
   public final ConfigSource2 first;
   public final ServiceRecord second;

   public ServicePair(ConfigSource2 first, ServiceRecord second) {
      this.first = first;
      this.second = second;
   }
}
