package unnamed;

/** The thread-local state saved while a context runs on a thread. */
public final class ContextSnapshot {
}
