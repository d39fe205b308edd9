// Stand-in for the in-app messaging SDK's stored campaign impression (a lite protobuf message).
package unnamed;

public final class CampaignImpression extends GeneratedMessageBase {
    private static final CampaignImpression DEFAULT_INSTANCE = new CampaignImpression();
    private String campaignId;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static CampaignImpression getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public void setCampaignId(String value) {
        this.campaignId = value;
    }

    public String getCampaignId() {
        return campaignId;
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 4: return new CampaignImpression();
            case 5: return new MessageBuilder(DEFAULT_INSTANCE);
            case 6: return DEFAULT_INSTANCE;
            default: return (byte) 1;
        }
    }
}
