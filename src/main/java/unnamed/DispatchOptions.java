package unnamed;

/** Options a session's playback-parameters command comes with; nothing reads them. */
public final class DispatchOptions {
}
