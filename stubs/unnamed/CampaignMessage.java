// Stand-in for an in-app message of the in-app messaging SDK: its campaign metadata and content.
package unnamed;

public final class CampaignMessage {
    public static final class Metadata {
        public boolean testMessage;
    }

    public static final class Content {
        public Object id;
    }

    public final Metadata metadata = new Metadata();
    public final Content content = new Content();
}
