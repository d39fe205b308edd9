/*
 * Turns a string value into an engagement event for one campaign message and sends it. owner
 * builds the event from request and the string, type picks the event kind, and the event's bytes
 * go out through owner's transport.
 */
package unnamed;

public final class SessionCallback implements Dispatcher {
    public final byte type;
    public final EngagementLogger owner;
    public final CampaignMessage request;

    public SessionCallback(EngagementLogger logger, CampaignMessage message, byte typeId) {
        this.type = typeId;
        this.owner = logger;
        this.request = message;
    }

    @Override
    public final void accept(Object value) {
        // Type 0 marks the event as an impression. Any other type byte, not just 1, marks it as a
        // click.
        switch (this.type) {
            case 0: {
                EventTransport transport = this.owner.transport;
                // value must be a String; any other type fails this cast with ClassCastException.
                String text = (String)value;
                ProtoBuilder builder = this.owner.newEventBuilder(this.request, text);
                // copyOnWrite is called before builder.instance is written directly, and before
                // build.
                builder.copyOnWrite();
                ((EngagementEvent) builder.instance).setEventType(EventType.IMPRESSION_EVENT_TYPE);
                transport.sendBytes(((EngagementEvent) builder.build()).toBytes());
                break;
            }
            default: {
                EventTransport transport = this.owner.transport;
                String text = (String)value;
                ProtoBuilder builder = this.owner.newEventBuilder(this.request, text);
                builder.copyOnWrite();
                ((EngagementEvent) builder.instance).setEventType(EventType.CLICK_EVENT_TYPE);
                transport.sendBytes(((EngagementEvent) builder.build()).toBytes());
            }
        }
    }
}
