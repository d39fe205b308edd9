/*
 * One callback that carries the window index, the period's id and the load details.
 */
package unnamed;

/** Told of load events of a media source's periods. */
public interface SourceEventListener {
    void onLoadEvent(int windowIndex, MediaSourceId mediaPeriodId, LoadEventDetails details);
}
