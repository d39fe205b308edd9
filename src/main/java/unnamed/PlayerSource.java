/*
 * Tracks a set of merged periods and the listener to tell when they are ready. pendingCount starts
 * at the number of periods, so an empty array starts it at zero; trackGroups stays null until it
 * is assigned.
 */
package unnamed;

/** A source merged from several periods: ready once every period has reported its track groups. */
public final class PlayerSource {
    public final MediaPeriod[] renderers;
    public final Listener listener;
    public int pendingCount;
    public TrackGroupArray trackGroups;

    public PlayerSource(MediaPeriod[] renderers, Listener listener) {
        this.renderers = renderers;
        this.listener = listener;
        this.pendingCount = renderers.length;
    }

    public interface Listener {
        void onRendererReady(PlayerSource source);

        void onSourceReady(PlayerSource source);
    }
}
