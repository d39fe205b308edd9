// Stand-in for the OneSignal push SDK's entry point.
package unnamed;

public final class OneSignalHolder {
    public static final OneSignalInstance instance = new OneSignalInstance();

    public static OneSignalInstance getInstance() {
        return instance;
    }
}
