// Stand-in for the in-app messaging SDK's message stream manager.
package unnamed;

public final class MessageStreamCoordinator {
    public interface DataCollection {
        boolean isAutomaticDataCollectionEnabled();
    }

    public DataCollection dataCollectionHelper = () -> false;
    public AnalyticsRecorder analyticsEventsManager = new AnalyticsRecorder();
    public TestDeviceHelper testDeviceHelper = new TestDeviceHelper();
    public CampaignApiClient apiClient;
}
