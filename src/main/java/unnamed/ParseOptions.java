/*
 * Parse options for subtitles, with one shared DEFAULT instance and no fields of its own.
 */
package unnamed;

/** Options of a subtitle parse; DEFAULT outputs every cue. */
public final class ParseOptions {
    public static final ParseOptions DEFAULT = new ParseOptions();
}
