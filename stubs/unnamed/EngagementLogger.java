// Stand-in for Firebase In-App Messaging's engagement logger.
package unnamed;

public final class EngagementLogger {
    public final EventTransport transport;

    public EngagementLogger(EventTransport transport) {
        this.transport = transport;
    }

    /** A new event for the campaign message; the stand-in event keeps only its type. */
    public ProtoBuilder newEventBuilder(CampaignMessage message, String text) {
        return new ProtoBuilder(EngagementEvent.DEFAULT_INSTANCE);
    }
}
