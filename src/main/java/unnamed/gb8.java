/*
 * Parser of one message type, built around that type's default instance.
 */
package unnamed;

/** The parser of a message type, working from its default instance. */
public final class gb8 implements lc8 {
    public final hb8 defaultInstance;

    public gb8(hb8 defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
