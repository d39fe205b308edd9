/*
 * Pairs a support check with a lookup of a class's raw schema info.
 */
package unnamed;

/** Gives the raw schema info of protobuf message classes it supports. */
public interface MessageInfoSource {
    boolean supportsMessageType(Class messageType);

    RawMessageInfo getMessageInfo(Class messageType);
}
