/*
 * Holds a ResourceEntry and a ConfigBuilder2 together in two final fields.
 */
package unnamed;

public final class ResourcePair {
    public final ResourceEntry first;
    public final ConfigBuilder2 second;

    public ResourcePair(ResourceEntry first, ConfigBuilder2 second) {
        this.first = first;
        this.second = second;
    }
}
