// Stand-in for the ad SDK's injected model mapper.
package unnamed;

public interface ModelMapper {
}
