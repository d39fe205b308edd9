// Stand-in for a Firebase In-App Messaging campaign: its triggers and whether it is a test campaign.
package unnamed;

import java.util.List;

public final class EventGroup {
    public final List<Trigger> triggers;
    public final boolean testCampaign;

    public EventGroup(List<Trigger> triggers, boolean testCampaign) {
        this.triggers = triggers;
        this.testCampaign = testCampaign;
    }

    public final List<Trigger> getTriggers() {
        return triggers;
    }

    public final boolean isTestCampaign() {
        return testCampaign;
    }
}
