// Stand-in for the in-app messaging SDK's stored list of campaign impressions (a lite protobuf message).
package unnamed;

public final class ImpressionList extends GeneratedMessageBase {
    private static final ImpressionList DEFAULT_INSTANCE = new ImpressionList();
    private static final class Impressions extends java.util.ArrayList implements ProtoList {
    }

    private ProtoList impressions = new Impressions();

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilderFrom(ImpressionList list) {
        MessageBuilder builder = newBuilder();
        builder.copyOnWrite();
        for (Object impression : list.impressions) {
            ((ImpressionList) builder.instance).addImpression((CampaignImpression) impression);
        }
        return builder;
    }

    public ProtoList getImpressions() {
        return impressions;
    }

    public void addImpression(CampaignImpression impression) {
        ProtoList copy = new Impressions();
        for (Object o : impressions) copy.add(o);
        copy.add(impression);
        impressions = copy;
    }

    @Override
    public String toString() {
        return "ImpressionList" + impressions;
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 4: return new ImpressionList();
            case 5: return new MessageBuilder(DEFAULT_INSTANCE);
            case 6: return DEFAULT_INSTANCE;
            default: return (byte) 1;
        }
    }
}
