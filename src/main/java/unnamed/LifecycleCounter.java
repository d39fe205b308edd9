package unnamed;

/** The process lifecycle: counts of started and resumed activities, and whether pause and stop were sent. */
public final class LifecycleCounter {
    public final ia2 registry;
    public int startCount, resumeCount;
    public boolean paused = true, stopped = true;

    public LifecycleCounter(ia2 registry) {
        this.registry = registry;
    }
}
