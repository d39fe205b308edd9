package unnamed;

/** One tracked download; a cancelled one is not resumed. */
public final class DownloadEntry {
    public volatile boolean cancelled;

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
