/*
 * A List extension whose K returns a wm8 with room for capacity elements.
 */
package unnamed;

import java.util.List;

/** The list of a repeated field; K makes a mutable copy with room for capacity elements. */
public interface wm8 extends List {
    wm8 K(int capacity);
}
