/*
 * Holds a COMM-named entity with a language, a description and a text, and compares instances by
 * the values of all three.
 */
package unnamed;

import java.util.Objects;

/**
 * Comment frame.
 */
public final class CommentFrame extends NamedEntity {

    public final String language;
    public final String description;
    public final String text;

    public CommentFrame(String language, String description, String text) {
        super("COMM");
        this.language = language;
        this.description = description;
        this.text = text;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CommentFrame other = (CommentFrame) obj;
        // language and description are dereferenced directly, so equals and hashCode need them to
        // be non-null, while text may be null.
        return description.equals(other.description)
                && language.equals(other.language)
                && Objects.equals(text, other.text);
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order language, description, text with the 17/31 scheme. A null
        // text adds 0, which agrees with Objects.equals treating two null texts as equal.
        int result = 17;
        result = 31 * result + language.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + (text != null ? text.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return name
                + ": language="
                + language
                + ", description="
                + description
                + ", text="
                + text;
    }

}
