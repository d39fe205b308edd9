/*
 * A Set base in which size() always reports whatever the subclass's computeSize() returns.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class CountedSet extends AbstractSet implements Set, SetMarker {
   public CountedSet() {
   }

   public abstract int computeSize();

   @Override
   public final int size() {
      return this.computeSize();
   }

   public CountedSet(int i) {
   }
}
