// Stand-in for a Play services IPC request (push SDK internals) and the handle of its pending result.
package unnamed;

public final class IpcRequest {
    public static final class Handle {
        public RequestTask task;
    }

    public final int what;
    public final Handle handle = new Handle();

    public IpcRequest(int what) {
        this.what = what;
    }

    @Override
    public String toString() {
        return "Request { what=" + what + "}";
    }
}
