/*
 * Abstract base of protobuf list fields; v starts true, so a new list can be changed.
 */
package unnamed;

import java.util.AbstractList;

/** Base of the protobuf list fields; v tells whether the list may still change. */
public abstract class aa8 extends AbstractList implements rb8 {
    public boolean v = true;
}
