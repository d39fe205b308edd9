/*
 * One-method contract; release frees whatever the implementer holds.
 */
package unnamed;

/** Something whose resources a posted task releases. */
public interface ResourceHolder {
    void release();
}
