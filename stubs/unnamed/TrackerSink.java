// Stand-in for the ad SDK's sink of tracked ad events; nothing is sent.
package unnamed;

import java.util.ArrayList;

public final class TrackerSink {
    public final ArrayList<EventTracker> trackers = new ArrayList<>();
    public String adUnit;
    public String responseId;
    public AdError adError;

    public void attach(EventTracker tracker) {
        trackers.add(tracker);
    }

    public void flush() {
        trackers.clear();
    }

    public void setAdUnit(String adUnit) {
        this.adUnit = adUnit;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public void setAdError(AdError adError) {
        this.adError = adError;
    }
}
