// Stand-in for the ad SDK's web view messenger: there is no ad web view, so messages sent on its channel go nowhere.
package unnamed;

import java.util.Map;

public final class WebMessenger {
    public final Channel channel = new Channel();

    public static final class Channel {
        public void send(Map message) {
        }
    }
}
