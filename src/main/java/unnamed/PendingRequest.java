/*
 * A request waiting for its answer, in one of two forms. The RTSP form keeps a method and headers.
 * The route-transfer form keeps a manager, a target route and key, and the errors list, with
 * method set to -1. start moves the manager to the target route unless cancel or a previous start
 * has already marked the request.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A request waiting for its answer: an RTSP request by method, or a route transfer that selects
 * route once started, unless canceled first.
 */
public final class PendingRequest {
    public final int method;
    public final RtspHeaders headers;
    public final SessionManager manager;
    public final ActiveRequest route;
    public final RequestKey key;
    public final int reason;
    public final boolean sync;
    public final RequestState from;
    public final ArrayList errors;
    public Response response;
    public boolean finished;
    public boolean canceled;

    public PendingRequest(int method, RtspHeaders headers) {
        // In the RTSP form every route field is null, so start is meant only for the
        // route-transfer form.
        this(method, headers, null, null, null, 0, false, null, null);
    }

    public PendingRequest(SessionManager manager, ActiveRequest route, RequestKey key, int reason, boolean sync,
                          RequestState from, ArrayList errors) {
        this(-1, null, manager, route, key, reason, sync, from, errors);
    }

    private PendingRequest(int method, RtspHeaders headers, SessionManager manager, ActiveRequest route, RequestKey key, int reason,
                           boolean sync, RequestState from, ArrayList errors) {
        this.method = method;
        this.headers = headers;
        this.manager = manager;
        this.route = route;
        this.key = key;
        this.reason = reason;
        this.sync = sync;
        this.from = from;
        this.errors = errors;
    }

    /** Selects the route, unless this request was canceled or already finished. */
    public void start() {
        // finished makes start take effect at most once; setting canceled beforehand keeps the
        // manager's selection as it was.
        if (finished || canceled) return;
        finished = true;
        manager.selectedState = route;
        manager.selectedKey = key;
        // The slot is cleared only if it still points at this request, so a newer request that has
        // replaced it is kept.
        if (manager.pendingRequest == this) manager.pendingRequest = null;
    }
}
