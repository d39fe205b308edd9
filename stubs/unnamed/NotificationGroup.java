// Stand-in for the push SDK's notification generation job (one notification and its group).
package unnamed;

public interface NotificationGroup {
}
