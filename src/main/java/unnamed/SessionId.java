package unnamed;

/** The internal id of a playback session. */
public final class SessionId {
}
