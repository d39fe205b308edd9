// Stand-in for the in-app messaging SDK's campaign fetch request (a lite protobuf message).
package unnamed;

public final class CampaignFetchRequest extends GeneratedMessageBase {
    private static final CampaignFetchRequest DEFAULT_INSTANCE = new CampaignFetchRequest();
    private String projectNumber;
    private DeviceSignals clientSignals;
    private ClientAppDetails requestingClientApp;

    public static MessageBuilder newBuilder() {
        return new MessageBuilder(DEFAULT_INSTANCE);
    }

    public static CampaignFetchRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public void setProjectNumber(String value) {
        this.projectNumber = value;
    }

    public void setClientSignals(DeviceSignals value) {
        this.clientSignals = value;
    }

    public void setRequestingClientApp(ClientAppDetails value) {
        this.requestingClientApp = value;
    }

    public final java.util.ArrayList seenCampaigns = new java.util.ArrayList();

    public void addSeenCampaigns(Iterable campaigns) {
        for (Object c : campaigns) seenCampaigns.add(c);
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 4: return new CampaignFetchRequest();
            case 5: return new MessageBuilder(DEFAULT_INSTANCE);
            case 6: return DEFAULT_INSTANCE;
            default: return (byte) 1;
        }
    }
}
