// Stand-in for the ad SDK's web resource a native video loads.
package unnamed;

public final class WebResource {
}
