/*
 * Holds a finishing job's node list; Nodes.d appends a node and, when it is an nb2, closes its bit
 * against later adds.
 */
package unnamed;

import java.util.ArrayList;

/** A job that is finishing: v holds its nodes until the list is closed. */
public final class u62 {

    /** A job's nodes; d adds a node unless its permission bit has been closed. */
    public static final class Nodes {
        public final ArrayList nodes = new ArrayList();
        public int closedBits;

        public boolean d(Object node, int permission) {
            // After an nb2 with bit 2 is added, d(x, 2) returns false while d(x, 1) still
            // succeeds.
            if ((closedBits & permission) != 0) return false;
            nodes.add(node);
            if (node instanceof nb2) closedBits |= ((nb2) node).bit;
            return true;
        }
    }

    public final Nodes v = new Nodes();
}
