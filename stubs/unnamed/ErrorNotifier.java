// Stand-in for the ad SDK's notifier of an ad's load error.
package unnamed;

public interface ErrorNotifier {
    void notifyError(AdError error);
}
