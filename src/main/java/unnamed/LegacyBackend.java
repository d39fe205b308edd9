package unnamed;

/** The dispatcher's backend on releases before API 26. */
public final class LegacyBackend {
    public final TaskDispatcher owner;

    public LegacyBackend(TaskDispatcher owner) {
        this.owner = owner;
    }
}
