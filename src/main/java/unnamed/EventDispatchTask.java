/*
 * Raises one player event through the PlayerEventDispatcher reached from source.extra, and the
 * mode byte set at construction picks the event code and the callback object. The first
 * constructor always selects mode 1 and the third always selects mode 0, and both ignore their
 * other arguments. The second constructor takes the mode directly from its byte argument. run
 * builds the event info, in most modes from dispatcher.currentEventInfo(), and passes it with a
 * numeric code and a new callback to dispatch.
 */
package unnamed;

/** Sends one of several player events, chosen by mode, to the player's event dispatcher. */
public final class EventDispatchTask implements Runnable {
    public final byte mode;
    public final DescribeResult source;

    public EventDispatchTask(int fileId, long bytesDownloaded, DescribeResult key) {
        mode = (byte) 1;
        source = key;
    }

    public EventDispatchTask(DescribeResult downloadService, Object eventPath, byte message) {
        mode = message;
        source = downloadService;
    }

    public EventDispatchTask(DescribeResult source, String label, long first, long second) {
        mode = 0;
        this.source = source;
    }

    @Override
    public final void run() {
        DescribeResult source = this.source;
        // Dereferences source, so a null source fails with NullPointerException before any cast or
        // dispatch happens.
        source.getClass();
        switch (mode) {
            case 0: {
                // Every case requires source.extra to be a SurfaceCallbackAdapter.
                PlayerEventDispatcher dispatcher = ((SurfaceCallbackAdapter) source.extra).player.eventDispatcher;
                dispatcher.dispatch(dispatcher.currentEventInfo(), 1016, new PublicKeyParamsFactory((byte) 29));
                return;
            }
            case 1: {
                PlayerEventDispatcher dispatcher = ((SurfaceCallbackAdapter) source.extra).player.eventDispatcher;
                // Unlike the other cases, the event info here comes from the media tracker's
                // current source id. That id must be a MediaSourceId, or the cast throws
                // ClassCastException.
                dispatcher.dispatch(dispatcher.eventInfoFor((MediaSourceId) dispatcher.mediaTracker.currentSourceId), 1021, new PeriodEventCallback((byte) 0));
                return;
            }
            case 2: {
                PlayerEventDispatcher dispatcher = ((SurfaceCallbackAdapter) source.extra).player.eventDispatcher;
                dispatcher.dispatch(dispatcher.currentEventInfo(), 1019, new PlayerEventCallback((byte) 0));
                return;
            }
            case 3: {
                PlayerEventDispatcher dispatcher = ((SurfaceCallbackAdapter) source.extra).player.eventDispatcher;
                dispatcher.dispatch(dispatcher.currentEventInfo(), 1030, new ListenerEventCallback((byte) 1));
                return;
            }
            // Any mode outside 0 to 3 ends here with code 1015, such as a mode passed through the
            // second constructor.
            default: {
                PlayerEventDispatcher dispatcher = ((SurfaceCallbackAdapter) source.extra).player.eventDispatcher;
                dispatcher.dispatch(dispatcher.currentEventInfo(), 1015, new CipherFactory((byte) 29));
                return;
            }
        }
    }
}
