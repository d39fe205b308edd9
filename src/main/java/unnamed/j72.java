/*
 * Wraps one immutable string, the value h72 quotes when it writes JSON.
 */
package unnamed;

/** A JSON string value. */
public final class j72 {
    public final String value;

    public j72(String value) {
        this.value = value;
    }
}
