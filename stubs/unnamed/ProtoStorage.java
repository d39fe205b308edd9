// Stand-in for the in-app messaging SDK's file store of one protobuf message.
package unnamed;

public final class ProtoStorage {
    public Object stored;
}
