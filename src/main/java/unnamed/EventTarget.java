package unnamed;

/** Handles a playback event. */
public interface EventTarget {
    void handleEvent();
}
