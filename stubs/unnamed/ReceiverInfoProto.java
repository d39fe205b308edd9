// Stand-in for a Cast SDK analytics message (ReceiverInfo); kept in memory, never sent.
package unnamed;

public final class ReceiverInfoProto extends GeneratedMessageBase {
    public static final ReceiverInfoProto DEFAULT_INSTANCE = new ReceiverInfoProto();
    public String model;
    public String manufacturer;
    public String product;
    public String build;
    public String version;
    public String systemVersion;
    public int type;

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(DEFAULT_INSTANCE);
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 4:
                return new ReceiverInfoProto();
            case 5:
                return newBuilder();
            default:
                return DEFAULT_INSTANCE;
        }
    }
}
