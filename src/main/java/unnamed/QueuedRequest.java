/*
 * Markers accumulate in call order. responseDelivered starts false, and lock is an object that
 * callers can synchronize on.
 */
package unnamed;

import java.util.ArrayList;

/** A queued network request; the markers trace its way through the queue. */
public class QueuedRequest {
    public final Object lock = new Object();
    public boolean responseDelivered;
    public final ArrayList<String> markers = new ArrayList<>();

    public void addMarker(String marker) {
        markers.add(marker);
    }
}
