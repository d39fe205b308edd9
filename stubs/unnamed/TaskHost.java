// Stand-in for the RTSP message channel owner: the client whose handler delivers responses.
package unnamed;

public final class TaskHost {
    public final ExecutorTask client;

    public TaskHost(ExecutorTask client) {
        this.client = client;
    }
}
