/*
 * Holds an insertion-ordered map of extras and bases equality, hashing and the text form on that
 * map alone, so any two instances, including ones of different subclasses, are equal when their
 * maps are equal.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CreationExtras {

    public final LinkedHashMap extras = new LinkedHashMap();

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CreationExtras) {
            LinkedHashMap linkedHashMap = ((CreationExtras) obj).extras;
            if (this.extras.equals(linkedHashMap)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.extras.hashCode();
    }

    @Override
    public final String toString() {
        return "CreationExtras(extras=" + this.extras + ")";
    }
}
