/*
 * instance is whatever i(4, null) returns on the default instance; it is cast in the constructor,
 * so any other type throws there.
 */
package unnamed;

/** Builds a message: starts from a new instance of the default instance's type. */
public class MessageWrapperBase {

    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite instance;

    public MessageWrapperBase(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (GeneratedMessageLite) defaultInstance.i(4, null);
    }
}
