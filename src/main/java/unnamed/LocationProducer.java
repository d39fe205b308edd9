/*
 * Subscribable source that exposes the last Location and start and stop calls, each taking a
 * CoroutineContinuation.
 */
package unnamed;

import android.location.Location;

public interface LocationProducer extends Subscribable {
    @Override
    boolean getHasSubscribers();

    Location getLastLocation();

    Object start(CoroutineContinuation $completion);

    Object stop(CoroutineContinuation $completion);

    @Override
    void subscribe(Object listener);

    @Override
    void unsubscribe(Object listener);
}
