/*
 * Mutable flags beside a fixed FlatTable reference; callers read and write flags directly.
 */
package unnamed;

/**
 * What is known about one emoji match. The low two bits of flags cache the glyph check (0 not
 * checked, 1 no glyph, 2 glyph present); bit 4 marks a match to leave as text.
 */
public final class MatchState {
    /**
     * Example: 0b10010 means the glyph is present and the match is left as text.
     */
    public int flags;
    public final FlatTable table;

    public MatchState(FlatTable table) {
        this.table = table;
    }

    /** The emoji's entry in the metadata table. */
    public FlatTable getTable() {
        return table;
    }
}
