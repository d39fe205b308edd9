// Stand-in for Room's WAL checkpoint task on a connection; a failure goes to its handler.
package unnamed;

public final class WalCheckpointTask {
    public final DatabaseConnection connection;
    public Throwable failure;

    public WalCheckpointTask(DatabaseConnection connection) {
        this.connection = connection;
    }

    public void fail(Throwable th) {
        failure = th;
    }
}
