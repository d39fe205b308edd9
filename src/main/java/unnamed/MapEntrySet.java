/*
 * Serves as the entry-set view of one of five map classes, picked by the type byte, and turns set
 * operations into calls on that map. add, remove and contains treat an entry as present only when
 * the map holds the same key with an equal value. Types 1 to 4 write straight into the backing
 * map. Type 0 leaves add, clear, contains and remove to AbstractSet, which works through
 * iterator(). iterator and size treat any type above 3 as an ArraySortedMap.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends AbstractSet {

    /**
     * Must match backingMap's runtime class: 0 BaseLruMap, 1 FieldSortedMap, 2 ExtensionSortedMap,
     * 3 CompactSortedMap, 4 ArraySortedMap; any mismatch surfaces as a ClassCastException in the
     * casts below.
     */
    public final byte type;
    /**
     * Changes made through this set go straight into this map, and reads come from it.
     */
    public final Map backingMap;

    public MapEntrySet(Map map, byte TYPE) {
        this.type = TYPE;
        this.backingMap = map;
    }

    /**
     * Puts the entry's key and value unless that exact mapping is already there, returning false
     * only in that case; a key present with a different value is overwritten and true returned.
     * Keys must be Comparable for putEntry.
     */
    @Override
    public final boolean add(Object obj) {

        switch (this.type) {

        case 1:

            Map.Entry entry0 = (Map.Entry)obj;
            boolean bln = this.contains(entry0);

            if (!bln) {
                ((FieldSortedMap)this.backingMap).putEntry((Comparable)entry0.getKey(), entry0.getValue());
                bln = true;
            }

            return bln;
        case 2:

            Map.Entry entry1 = (Map.Entry)obj;
            boolean bln1 = this.contains(entry1);

            if (!bln1) {
                ((ExtensionSortedMap) this.backingMap).putEntry((Comparable)entry1.getKey(), entry1.getValue());
                bln1 = true;
            }

            return bln1;
        case 3:

            Map.Entry entry2 = (Map.Entry)obj;
            boolean bln2 = this.contains(entry2);

            if (!bln2) {
                ((CompactSortedMap)this.backingMap).putEntry((Comparable)entry2.getKey(), entry2.getValue());
                bln2 = true;
            }

            return bln2;
        case 4:

            Map.Entry entry3 = (Map.Entry)obj;
            boolean bln3 = this.contains(entry3);

            if (!bln3) {
                ((ArraySortedMap)this.backingMap).putEntry((Comparable)entry3.getKey(), entry3.getValue());
                bln3 = true;
            }

            return bln3;
        default:

            // Reached for type 0 and any type above 4; AbstractCollection.add throws
            // UnsupportedOperationException.
            return super.add(obj);
        }
    }

    /**
     * Types 1 to 4 empty the map directly; other types use AbstractSet.clear, which removes
     * element by element through iterator().
     */
    @Override
    public final void clear() {

        switch (this.type) {
            case 1:
                ((FieldSortedMap)this.backingMap).clear();
                break;
            case 2:
                ((ExtensionSortedMap) this.backingMap).clear();
                break;
            case 3:
                ((CompactSortedMap)this.backingMap).clear();
                break;
            case 4:
                ((ArraySortedMap)this.backingMap).clear();
                break;
            default:
                super.clear();
        }
    }

    /**
     * Compares the map's value for the entry's key with the entry's value, so for a map holding
     * a→1, (a,1) matches and (a,2) does not. An absent key is not special-cased: an entry with a
     * null value matches whenever get yields null for that key.
     */
    @Override
    public final boolean contains(Object object) {

        switch (this.type) {

        case 1:

            Map.Entry entry0 = (Map.Entry)object;
            FieldSortedMap map0 = (FieldSortedMap)this.backingMap;
            Object obj = map0.get(entry0.getKey());
            Object obj1 = entry0.getValue();

            boolean bln;
            // The identity test covers same-object and both-null cases; the null check then keeps
            // equals from being called on a null map value.
            if (obj != obj1) {
                bln = obj != null && obj.equals(obj1);
            } else {
                bln = true;
            }

            return bln;

        case 2:

            Map.Entry entry1 = (Map.Entry)object;
            ExtensionSortedMap map1 = (ExtensionSortedMap)this.backingMap;
            Object obj2 = map1.get(entry1.getKey());
            Object obj3 = entry1.getValue();

            boolean bln1;
            if (obj2 != obj3) {
                bln1 = obj2 != null && obj2.equals(obj3);
            } else {
                bln1 = true;
            }

            return bln1;
        case 3:

            Map.Entry entry2 = (Map.Entry)object;
            Object obj4 = entry2.getKey();
            CompactSortedMap map2 = (CompactSortedMap)this.backingMap;
            Object obj5 = map2.get(obj4);
            Object obj6 = entry2.getValue();
            boolean bln2;

            if (obj5 != obj6) {
                bln2 = obj5 != null && obj5.equals(obj6);
            } else {
                bln2 = true;
            }

            return bln2;
        case 4:

            Map.Entry entry3 = (Map.Entry)object;
            Object obj7 = entry3.getKey();
            ArraySortedMap map3 = (ArraySortedMap)this.backingMap;
            Object obj8 = map3.get(obj7);
            Object obj9 = entry3.getValue();
            boolean bln3;
            if (obj8 != obj9) {
                bln3 = obj8 != null && obj8.equals(obj9);
            } else {
                bln3 = true;
            }

            return bln3;
        default:

            // For type 0, AbstractSet.contains walks iterator() comparing with equals.
            return super.contains(object);
        }
    }

    /**
     * Types 1 and 2 share SortedEntryIterator and differ only in the byte passed alongside the
     * map.
     */
    @Override
    public final Iterator iterator() {

        switch(this.type){

        case 0:

            return new EntryIterator((BaseLruMap)this.backingMap);
        case 1:

            return new SortedEntryIterator((FieldSortedMap)this.backingMap, (byte) 0);
        case 2:

            return new SortedEntryIterator((ExtensionSortedMap) this.backingMap, (byte) 1);
        case 3:

            return new SortedEntryIterator((CompactSortedMap)this.backingMap);
        default:

            return new SortedEntryIterator((ArraySortedMap) this.backingMap);
        }
    }

    /**
     * Removes the key only when the whole mapping is present, so an entry with a differing value
     * leaves the map untouched and returns false. Type 0 uses AbstractSet.remove, which searches
     * iterator() and removes through it.
     */
    @Override
    public final boolean remove(Object obj) {

        switch (this.type) {
        case 1:

            Map.Entry entry0 = (Map.Entry)obj;
            boolean bln = this.contains(entry0);

            if (bln) {
                ((FieldSortedMap)this.backingMap).remove(entry0.getKey());
                bln = true;
            }

            return bln;
        case 2:

            Map.Entry entry1 = (Map.Entry)obj;
            boolean bln1 = this.contains(entry1);

            if (bln1) {
                ((ExtensionSortedMap) this.backingMap).remove(entry1.getKey());
                bln1 = true;
            }

            return bln1;

        case 3:

            Map.Entry entry2 = (Map.Entry)obj;
            boolean bln2 = this.contains(entry2);

            if (bln2) {
                ((CompactSortedMap)this.backingMap).remove(entry2.getKey());
                bln2 = true;
            }

            return bln2;
        case 4:

            Map.Entry entry3 = (Map.Entry)obj;
            boolean bln4 = this.contains(entry3);

            if (bln4) {
                ((ArraySortedMap)this.backingMap).remove(entry3.getKey());
                bln4 = true;
            }

            return bln4;
        default:

            return super.remove(obj);
        }
    }

    /**
     * Type 0 reads BaseLruMap's entryCount field rather than calling a method; every other type
     * asks the map for its size.
     */
    @Override
    public final int size() {

        switch (this.type) {

        case 0:

            return ((BaseLruMap)this.backingMap).entryCount;
        case 1:

            return ((FieldSortedMap)this.backingMap).size();
        case 2:

            return ((ExtensionSortedMap) this.backingMap).size();
        case 3:

            return ((CompactSortedMap)this.backingMap).size();
        default:

            return ((ArraySortedMap) this.backingMap).size();
        }
    }
}
