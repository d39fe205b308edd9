// Stand-in for the in-app messaging SDK's impression timer: the message shown and the view told when it ends.
package unnamed;

public final class ImpressionTimer {
    public CampaignMessage message;
    public Listener listener;

    public interface Listener {
        void notifyFinished();
    }
}
