/*
 * Keeps the message type's default instance, typed as Object, for the parser to work from.
 */
package unnamed;

/** The parser of a message type, known by the type's default instance. */
public final class DefaultInstance implements ProtoParser {
    public final Object defaultInstance;

    public DefaultInstance(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
