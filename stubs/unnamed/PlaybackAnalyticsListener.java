// Stand-in for the player's analytics listener.
package unnamed;

public interface PlaybackAnalyticsListener {
    default void onEvents(MediaPlayerHandle player, EventSet events) {
    }

    default void handleEvent(EventTiming time, EventPayload payload) {
    }
}
