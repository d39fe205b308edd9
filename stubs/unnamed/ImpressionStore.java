// Stand-in for the in-app messaging SDK's impression store: its file store and the cached list.
package unnamed;

public final class ImpressionStore {
    public final ProtoStorage storage = new ProtoStorage();
    public ImpressionList cached;
}
