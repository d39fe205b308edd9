// Stand-in for the ad SDK's event: its type and the ad metadata it carries.
package unnamed;

public final class EventWrapper {
    public final int type;
    public final AdMetadata metadata;

    public EventWrapper(int type, AdMetadata metadata) {
        this.type = type;
        this.metadata = metadata;
    }
}
