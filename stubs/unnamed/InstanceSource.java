// Stand-in for the ad SDK's injected dependency sources (providers of objects, contexts, configs).
package unnamed;

public interface InstanceSource {
}
