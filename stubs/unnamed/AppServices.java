// Stand-in for the analytics SDK's service container: config, log, store and app identity.
package unnamed;

public final class AppServices {
    public final FeatureConfig y = new FeatureConfig();
    public final EventLogger A = new EventLogger();
    public final TriggerStore z = new TriggerStore();
    private final AppInfo appInfo = new AppInfo("");

    /** Checks that the log exists before use. */
    public static void g(EventLogger logger) {
        if (logger == null) throw new IllegalStateException("Component not created");
    }

    /** Checks that the store exists before use. */
    public static void e(TriggerStore store) {
        if (store == null) throw new IllegalStateException("Component not created");
    }

    public AppInfo k() {
        return appInfo;
    }

    /** The measured app's identity. */
    public static final class AppInfo {
        private final String appId;

        public AppInfo(String appId) {
            this.appId = appId;
        }

        public String Q1() {
            return appId;
        }
    }
}
