/*
 * Iterator over a JsonMap: mode 0 returns each node itself, and any other mode returns only the
 * node's value.
 */
package unnamed;

public final class ValueIterator extends JsonIterator {

   public final byte mode;
   
   public ValueIterator(JsonMap map, byte mode) {
      super(map);
      this.mode = mode;
   }

   @Override
   public final Object next() {
      switch (mode) {
         case 0:
            return this.nextNode();
         default:
            return this.nextNode().value;
      }
   }

}
