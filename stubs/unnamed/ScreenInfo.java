// Stand-in for the consent SDK's screen description: size in dp, density and cutouts.
package unnamed;

import java.util.List;

public final class ScreenInfo {
    public int w;
    public int x;
    public double y;
    public List z;

    public ScreenInfo(byte kind) {
    }
}
