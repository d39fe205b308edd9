/*
 * Holds a header string.
 */
package unnamed;

/** A header written ahead of a delegate's output. */
public final class HeaderInfo {
    public final String value;

    public HeaderInfo(String value) {
        this.value = value;
    }
}
