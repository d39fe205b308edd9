// Stand-in for the ad SDK's state store of one ad slot.
package unnamed;

public interface Store {
    Timer2 getState();
}
