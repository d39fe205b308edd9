// Stand-in for a Play services connection queue (push and ad SDK internals). No service is ever bound
// here: requests are kept and nothing processes them.
package unnamed;

import java.util.ArrayDeque;

public final class RequestQueue {
    public final Object owner;
    public final ArrayDeque requests = new ArrayDeque();
    public int state;
    public Object pendingFuture;

    public RequestQueue(Object owner) {
        this.owner = owner;
    }

    public synchronized boolean offer(IpcRequest request) {
        requests.add(request);
        return true;
    }

    public synchronized void processNext() {
    }
}
