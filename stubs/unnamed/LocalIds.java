// Stand-in for the OneSignal SDK's id manager: ids made on the device before the backend assigns one.
package unnamed;

public final class LocalIds {
    public static boolean isLocalId(String id) {
        return id.startsWith("local-");
    }
}
