// Stand-in for the ad SDK's view signal message fields.
package unnamed;

public interface ViewOwner {
    void setNewHead(long value);

    void setTailLimit(long value);
}
