// Stand-in for Firebase In-App Messaging's campaign metadata.
package unnamed;

public final class xi8 {
    public final String campaignId;
    public final String campaignName;
    public final boolean isTestMessage;

    public xi8(String campaignId, String campaignName, boolean isTestMessage) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.isTestMessage = isTestMessage;
    }
}
