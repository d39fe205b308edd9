/*
 * Message class in the generated protobuf-lite style whose dispatch method answers framework
 * requests by code with field metadata, a new instance, a builder wrapper, the shared default
 * instance or a cached parser.
 */
package unnamed;

public final class ProtoRecord extends GeneratedMessage {
    private int bitField;
    private String label;
    private String description;
    private ProtoList2 items;
    private ProtoList2 entries;
    private ProtoList2 extras;
    private NestedConfig config;
    private int sortKey;
    private String token;
    private static final ProtoRecord defaultInstance;
    private static volatile ProtoParser cachedParser;

    /**
     * Strings start empty, the three lists share one empty list object, and sortKey starts at -1.
     */
    public ProtoRecord() {
        this.label = "";
        this.description = "";
        this.items = EmptyProtoList2.EMPTY;
        this.entries = this.items;
        this.extras = this.entries;
        this.sortKey = -1;
        this.token = "";
    }

    @Override
    public final Object dispatch(final int n, final GeneratedMessage generatedMessage) {
        int dispatchCode;
        // A code of 0 returns the byte 1; codes 2 to 6 each get their own answer, and any other
        // non-zero code reaches throw null, which throws a NullPointerException.
        if ((dispatchCode = StringUtils.dispatchCode(n)) != 0) {
            if (dispatchCode == 2) {
                return new RawMessageInfo2(ProtoRecord.defaultInstance, "", new Object[] { "", "", "", NestedEntry.class, "", NestedItem.class, "", "", "", NestedExtra.class, "", "" });
            }
            if (dispatchCode == 3) {
                return new ProtoRecord();
            }
            if (dispatchCode != 4) {
                if (dispatchCode != 5) {
                    if (dispatchCode == 6) {
                        final ProtoParser cachedParser = ProtoRecord.cachedParser;
                        // Double-checked locking: the volatile field is read once without the
                        // lock, and only a caller that still sees null under the class lock builds
                        // the parser, so one parser is shared.
                        if (cachedParser == null) {
                            synchronized (ProtoRecord.class) {
                                if (ProtoRecord.cachedParser == null) {
                                    ProtoRecord.cachedParser = new DefaultInstance(ProtoRecord.defaultInstance);
                                }
                                return ProtoRecord.cachedParser;
                            }
                        }
                        return cachedParser;
                    }
                    throw null;
                }
                return ProtoRecord.defaultInstance;
            }
            else {
                return new MessageWrapperBase(ProtoRecord.defaultInstance);
            }
        }
        else {
            return (byte) 1;
        }
    }
    
    static {
        // Creates the default instance when the class loads and registers it with the base class.
        GeneratedMessage.registerDefaultInstance(ProtoRecord.class, defaultInstance = new ProtoRecord());
    }
}
