/*
 * Keeps ordered name/value pairs in one flat list, where each even index holds a name and the next
 * odd index its value. set first removes every case-insensitive match and then hands the pair to
 * SharedChecks.addUnchecked.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

/** Name/value pairs in order (HTTP headers, attribution entries), stored flat: name, value, name, value... */
public final class EntryList {
    /**
     * A capacity of 20 leaves room for ten pairs before the list grows.
     */
    public final ArrayList<String> namesAndValues = new ArrayList<>(20);

    public EntryList() {
    }

    /** The string entries of an ad's attribution bundle. */
    public EntryList(Bundle entries) {
        // Non-string values are skipped, so a bundle holding only numbers yields an empty list.
        for (String key : entries.keySet()) {
            Object value = entries.get(key);
            if (value instanceof String) {
                namesAndValues.add(key);
                namesAndValues.add((String) value);
            }
        }
    }

    /** Drops every value of name, matched ignoring case. */
    public void removeAll(String name) {
        for (int i = 0; i < namesAndValues.size(); i += 2) {
            if (name.equalsIgnoreCase(namesAndValues.get(i))) {
                namesAndValues.remove(i);
                namesAndValues.remove(i);
                // Stepping back two rechecks index i, which now holds the next pair; e.g. removing
                // "a" from [A,1,a,2] deletes the first pair, then the second pair moves to index 0
                // and is removed too.
                i -= 2;
            }
        }
    }

    /** Replaces every value of name by this one. */
    public void set(String name, String value) {
        removeAll(name);
        SharedChecks.addUnchecked(this, name, value);
    }
}
