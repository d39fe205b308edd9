/*
 * Base for small callbacks told apart by a kind byte; onTypeface does nothing unless it is
 * overridden. Its statics hold one registered entry and build ALTER TABLE statements for the
 * columns listed in columnSpecs.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.List;

/**
 * Base of small callbacks chosen by kind; a font request's callback hears its typeface through
 * onTypeface. Also holds the watched table's later-added columns.
 */
public abstract class TypefaceCallback {
    /** Columns added to z4_watched after its first version: name and SQL type. */
    public static final String[][] columnSpecs = {
            {"series_id", "TEXT DEFAULT ''"},
            {"season", "TEXT DEFAULT ''"},
            {"t", "INTEGER DEFAULT 0"},
    };
    public static ItemEntry defaultEntry;

    public final byte kind;

    public TypefaceCallback(byte kind) {
        this.kind = kind;
    }

    public void onTypeface(Typeface typeface) {
    }

    public static void register(ItemEntry entry) {
        // Each call replaces the previous entry, so only the last one registered is kept.
        defaultEntry = entry;
    }

    /** The ALTER TABLE that adds column name, or null when the table already has it. */
    public static String buildAddColumn(String name, List<String> existing) {
        if (existing.contains(name)) {
            return null;
        }
        // Example: name "season" with existing ["series_id"] yields "ALTER TABLE z4_watched ADD
        // COLUMN season TEXT DEFAULT ''". A name missing from columnSpecs yields null.
        for (String[] spec : columnSpecs) {
            if (spec[0].equals(name)) {
                return "ALTER TABLE z4_watched ADD COLUMN " + name + " " + spec[1];
            }
        }
        return null;
    }
}
