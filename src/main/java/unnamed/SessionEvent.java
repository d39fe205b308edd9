package unnamed;

/** Something session listeners are handed when the session's player changes. */
public interface SessionEvent {
}
