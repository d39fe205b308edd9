/*
 * Holds one mutable Packet in k, which stays null until set.
 */
package unnamed;

/** A format under construction: the metadata it will carry. */
public final class xc1 {
    public Packet k;
}
