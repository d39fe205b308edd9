// Stand-in for the ad SDK's injected JSON mapper.
package unnamed;

public interface JsonMapper {
}
