// Stand-in for the push SDK's notification generator and the settings of a group summary it makes.
package unnamed;

public final class NotificationGenerator {
    public static final class SummaryConfig {
    }
}
