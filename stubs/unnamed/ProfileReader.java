// Stand-in for the in-app messaging SDK's debug log.
package unnamed;

public final class ProfileReader {
    public static void logMessage(String message) {
    }

    public static void logValues(String label, float first, float second) {
    }
}
