package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The keys of a keyset, looked up by the prefix a signature starts with. */
public final class KeysetManager {
    public final List<KeysetEntry> entries;

    public KeysetManager(List<KeysetEntry> entries) {
        this.entries = entries;
    }

    /** The keys whose prefix starts data, prefixed keys first, then the raw keys. */
    public List<KeysetEntry> getEntries(byte[] data) {
        List<KeysetEntry> prefixed = new ArrayList<>();
        List<KeysetEntry> raw = new ArrayList<>();
        for (KeysetEntry e : entries) {
            if (e.prefix.length == 0) {
                raw.add(e);
            } else if (data.length >= e.prefix.length && startsWith(data, e.prefix)) {
                prefixed.add(e);
            }
        }
        prefixed.addAll(raw);
        return prefixed;
    }

    private static boolean startsWith(byte[] data, byte[] prefix) {
        for (int i = 0; i < prefix.length; i++) {
            if (data[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }
}
