// Stand-in for the ad SDK's slot holding the task of a bound ad view, set under its lock.
package unnamed;

public final class LockedSlot {
    public Object holder;
}
