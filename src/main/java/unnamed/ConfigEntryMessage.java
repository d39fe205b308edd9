/*
 * dynamicMethod throws UnsupportedOperationException for every method number, so this type serves
 * no dynamic calls.
 */
package unnamed;

/** The message type of ConfigProtoMessage2's repeated entries. */
public final class ConfigEntryMessage extends GeneratedMessageBase {
    @Override
    public Object dynamicMethod(int method) {
        throw new UnsupportedOperationException();
    }
}
