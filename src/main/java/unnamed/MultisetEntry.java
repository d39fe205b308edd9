/*
 * Provides a live view of one element of a CompactMultiset: its count is read from the owner on
 * every call rather than stored. It keeps the element's last slot index and searches again with
 * indexOf only when that slot is -1, beyond size, or now holds a different key. A removed element
 * therefore reports 0, and equals, hashCode and toString always reflect the current count.
 */
package unnamed;

public final class MultisetEntry {
   public int cachedIndex;
   public final CompactMultiset owner;
   public final Object element;

   public MultisetEntry(CompactMultiset compactMultiset, int i) {
      this.owner = compactMultiset;
      this.element = compactMultiset.keys[i];
      this.cachedIndex = i;
   }

   public final int getCount() {
      int occurrences = this.cachedIndex;
      Object obj = this.element;
      CompactMultiset compactMultiset = this.owner;
      if ((occurrences == -1) || (occurrences >= compactMultiset.size) || !CommonUtils.equal(obj, compactMultiset.keys[occurrences])) {
         this.cachedIndex = compactMultiset.indexOf(obj);
      }
      int length = this.cachedIndex;
      return length != -1 ? compactMultiset.counts[length] : 0;
   }

   @Override
   public final boolean equals(Object obj) {
      return (obj instanceof MultisetEntry) && (getCount() == ((MultisetEntry) obj).getCount()) && CommonUtils.equal(this.element, ((MultisetEntry) obj).element);
   }

   @Override
   public final int hashCode() {
      int count = getCount();
      Object obj = this.element;
      // The element's hash is XORed with the count, with null hashing as 0. For example, an
      // element hashing to 97 with count 2 gives 99.
      return (obj == null ? 0 : obj.hashCode()) ^ count;
   }

   @Override
   public final String toString() {
      String obj = String.valueOf(this.element);
      int count = getCount();
      // A count of 1 prints just the element, while 3 prints "a x 3".
      return count == 1 ? obj : new StringBuilder(obj).append(" x ").append(count).toString();
   }
}
