/*
 * Supports a class when any entry does, checking in array order and stopping at the first match;
 * infos must be set before the first call.
 */
package unnamed;

/** Message info from the first of several sources that supports a class. */
public final class MessageInfoSet implements MessageInfo {
    public MessageInfo[] infos;

    @Override
    public boolean isSupported(Class messageType) {
        for (MessageInfo info : infos) if (info.isSupported(messageType)) return true;
        return false;
    }
}
