/*
 * A single final text field, fixed at construction.
 */
package unnamed;

/** A panel notice shown in the home page's notice box. */
public final class Notice {
    public final String text;

    public Notice(String text) {
        this.text = text;
    }
}
