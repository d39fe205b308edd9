// Stand-in for the in-app messaging SDK's test device helper.
package unnamed;

public final class TestDeviceHelper {
}
