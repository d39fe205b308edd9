/*
 * Fragment manager fields: a deque of pending result launches and a replaceable lookup from who to
 * fragment.
 */
package unnamed;

import java.util.ArrayDeque;

/** A fragment manager: C holds the fragments launched for a result, c finds a fragment by its who. */
public abstract class le1 {
    public interface Store {
        qd1 p(String who);
    }

    public final ArrayDeque<ie1> C = new ArrayDeque<>();
    public Store c;
}
