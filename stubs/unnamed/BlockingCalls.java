// Stand-in for gRPC's blocking-call helpers (outside code). No server is reachable: a started call
// completes at once with an UNAVAILABLE failure.
package unnamed;


public final class BlockingCalls {
    public static final Object callTypeKey = "internal-stub-type";

    public static CallFuture startUnaryCall(RemoteCall call, Object request) {
        CallFuture future = new CallFuture();
        future.completeExceptionally(new IllegalStateException("UNAVAILABLE: no server"));
        return future;
    }

    /** Always throws the failure. */
    public static RuntimeException cancelCall(RemoteCall call, Throwable failure) {
        if (failure instanceof RuntimeException) throw (RuntimeException) failure;
        if (failure instanceof Error) throw (Error) failure;
        throw new RuntimeException(failure);
    }

    public static Object getResult(CallFuture future) {
        try {
            return future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Thread interrupted", e);
        } catch (java.util.concurrent.ExecutionException e) {
            throw new IllegalStateException(e.getCause());
        }
    }
}
