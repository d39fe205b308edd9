/*
 * Submits the stored RTSP request to the session manager's executor if that executor is still
 * reachable through its weak reference. If the executor has been collected, the request is
 * dropped. run returns CustomCommandTask.COMPLETED in both cases.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakCallbackRunner implements ResultSupplier {

    public final RtspRequest request;
    public final SessionManager sessionManager;

    public WeakCallbackRunner(SessionManager sessionManager,
                              RtspRequest request,
                              RequestOptions options) {
        this.sessionManager = sessionManager;
        this.request = request;

    }

    @Override
    public FutureResult run() {
        ExecutorTask executor = (ExecutorTask) ((WeakReference) sessionManager.executorRef).get();
        if(executor!=null)
            executor.submit(request);

        return CustomCommandTask.COMPLETED;
    }
}
