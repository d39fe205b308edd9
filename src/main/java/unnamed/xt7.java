/*
 * Both fields are volatile because yt7's reflective field updaters require it to change them
 * atomically.
 */
package unnamed;

import java.util.Set;

/** State of a future that waits on several inputs: the exceptions seen and the inputs remaining. */
public class xt7 {
    public volatile Set seenExceptions;
    public volatile int remaining;
}
