/*
 * Equality uses both fields, so one Uri watched with and without descendants makes two distinct
 * entries.
 */
package unnamed;

import android.net.Uri;

/** A content URI to watch, and whether changes below it count too. */
public final class UriEntry {
    public final Uri uri;
    public final boolean triggerForDescendants;

    public UriEntry(Uri uri, boolean triggerForDescendants) {
        this.uri = uri;
        this.triggerForDescendants = triggerForDescendants;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UriEntry && uri.equals(((UriEntry) o).uri) && triggerForDescendants == ((UriEntry) o).triggerForDescendants;
    }

    @Override
    public int hashCode() {
        // uri must be non-null for equals and hashCode. The flag adds 1, so hash h gives h*31 or
        // h*31+1.
        return uri.hashCode() * 31 + (triggerForDescendants ? 1 : 0);
    }
}
