// Stand-in for the push SDK's display options of a notification.
package unnamed;

public interface NotificationOptions {
}
