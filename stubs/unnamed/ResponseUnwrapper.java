// Stand-in for Play services' messenger RPC step that takes the reply Bundle out of its task.
package unnamed;

public final class ResponseUnwrapper implements TaskContinuation {
    public static final ResponseUnwrapper x = new ResponseUnwrapper();

    @Override
    public Object I(PendingResultTask task) {
        return task.h();
    }
}
