/*
 * Callbacks about media periods within a window, each giving the window index and most giving the
 * period id. DRM session events, period creation and release, and load events are each reported
 * with their load data, a retry count where one applies, and the error.
 */
package unnamed;

import java.io.IOException;

/** Media source and DRM events of the periods of a window. */
public interface PeriodEventListener {
    void onDrmSessionAcquired(int windowIndex, Duration mediaPeriodId, int state);

    void onDrmSessionReleased(int windowIndex, Duration mediaPeriodId);

    void onDrmSessionsChanged(int windowIndex);

    void onDrmSessionManagerError(int windowIndex, Duration mediaPeriodId, Exception error);

    void onMediaPeriodCreated(int windowIndex, Duration mediaPeriodId, CacheKeyFactory factory);

    void onMediaPeriodReleased(int windowIndex, Duration mediaPeriodId);

    void onLoadStarted(int windowIndex, Duration mediaPeriodId, Params loadEventInfo, MediaLoadData mediaLoadData, int retryCount);

    void onLoadCompleted(int windowIndex, Duration mediaPeriodId, Params loadEventInfo, MediaLoadData mediaLoadData);

    void onLoadCanceled(int windowIndex, Duration mediaPeriodId, Params loadEventInfo, MediaLoadData mediaLoadData);

    /**
     * wasCanceled tells whether the load was already canceled when the error was reported.
     */
    void onLoadError(int windowIndex, Duration mediaPeriodId, Params loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled);

    void onDownstreamFormatChanged(int windowIndex, Duration mediaPeriodId, MediaLoadData mediaLoadData);

    void onUpstreamDiscarded(int windowIndex, Duration mediaPeriodId, MediaLoadData mediaLoadData);
}
