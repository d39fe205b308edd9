package unnamed;

/** The key of a playback session's events. */
public final class SessionKey {
}
