// Stand-in for the ad SDK's receiver of a delivery target.
package unnamed;

public interface OutputReceiver {
    void deliver(Target target);
}
