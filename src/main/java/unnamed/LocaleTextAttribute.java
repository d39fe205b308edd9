/*
 * Metadata entry stored under the four-character ID COMM. It carries a comment's language,
 * description and text as immutable strings.
 */
package unnamed;

/** A comment frame: language, description and text. */
public final class LocaleTextAttribute extends MetadataEntry {
    public final String language;
    public final String description;
    public final String text;

    public LocaleTextAttribute(String language, String description, String text) {
        super("COMM");
        this.language = language;
        this.description = description;
        this.text = text;
    }
}
