package unnamed;

/** A download task's link to the coordinator that tracks it. */
public final class DownloadTaskHolder {
    public final ValueBox coordinatorRef;

    public DownloadTaskHolder(ValueBox coordinatorRef) {
        this.coordinatorRef = coordinatorRef;
    }
}
