/*
 * One class serves several roles, each chosen by its constructor, with kind recorded for callers.
 * The fields first, second and number mean different things in each role. The map role records
 * repeated keys in put and decides only at build time whether they are an error.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Merged holder; kind picks the role. 0: a search index over names; 8: a map builder that may refuse
 * repeated keys; 15: one page of filtered items (at most 200) with the full match count; 23: the
 * queue position an added media item belongs to, with its session stub and controller.
 */
public final class PagedResult {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final int number;
    public boolean duplicateKey;

    public PagedResult(int kind, List<String> names) {
        this.kind = (byte) kind;
        ArrayList<String> lower = new ArrayList<>(names.size());
        // Names are lowercased once, with the root locale, so matching does not depend on the
        // device language and search lowercases only the query.
        for (String name : names) lower.add(name.toLowerCase(Locale.ROOT));
        this.first = lower;
        this.second = null;
        // number holds the name count here, the expected size for the map, the full match count
        // for a page and the queue position for a media item.
        this.number = names.size();
    }

    public PagedResult(int expectedSize, byte kind) {
        this.kind = kind;
        this.first = new LinkedHashMap<>(expectedSize);
        this.second = null;
        this.number = expectedSize;
    }

    public PagedResult(ArrayList items, int count, ResultFilter filter, byte kind) {
        this.kind = kind;
        this.first = items;
        this.second = filter;
        this.number = count;
    }

    public PagedResult(Object stub, Object controller, int position) {
        this.kind = 23;
        this.first = stub;
        this.second = controller;
        this.number = position;
    }

    /** Indices, in order, of the names that contain every word of the query, case ignored. */
    public final int[] search(String query) {
        // Example: " Big  Cat " gives the words big and cat. An empty query splits into one empty
        // word, which every name contains, so every index is returned.
        String[] words = query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<String> names = (List<String>) first;
        int[] found = new int[names.size()];
        int count = 0;
        outer:
        for (int i = 0; i < names.size(); i++) {
            for (String word : words) {
                if (!names.get(i).contains(word)) continue outer;
            }
            found[count++] = i;
        }
        return java.util.Arrays.copyOf(found, count);
    }

    public final void put(Object key, Object value) {
        // A key seen before replaces the earlier value, so the last one wins, and it also sets the
        // flag.
        if (((Map) first).put(key, value) != null) duplicateKey = true;
    }

    /** The entries in insertion order; with refuseDuplicates, a repeated key fails the build. */
    public final Map build(boolean refuseDuplicates) {
        if (refuseDuplicates && duplicateKey) throw new IllegalArgumentException("Multiple entries with same key");
        // The entries are copied, so later puts do not show in a map already built, and the result
        // cannot be modified.
        return Collections.unmodifiableMap(new LinkedHashMap<>((Map) first));
    }
}
