/*
 * Abstract repeated-field list; v starts true, so a new list is still modifiable.
 */
package unnamed;

import java.util.AbstractList;

/** A repeated field's list; v tells whether it may still be changed. */
public abstract class ak8 extends AbstractList implements wm8 {
    public boolean v = true;
}
