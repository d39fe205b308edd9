// Stand-in for the ad SDK's tracking session: its config, tags and version; events are dropped.
package unnamed;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class HideSession {
    public final Config config = new Config();
    public final Info info = new Info();
    public final Set tags = new HashSet();

    public void track(String event, Map params) {
    }

    public static final class Config {
        public Object lifecycleTracker = new LifecycleTracker();
    }

    public static final class Info {
        public String version = "";
    }
}
