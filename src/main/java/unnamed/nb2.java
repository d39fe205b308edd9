/*
 * Holds one permission bit number, set once at construction.
 */
package unnamed;

/** The node that closes a job's node list to the nodes whose permission bit is bit. */
public final class nb2 {

    public final int bit;

    public nb2(int bit) {
        this.bit = bit;
    }
}
