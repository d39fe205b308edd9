// Stand-in for Play services' TaskCompletionSource: takes a call's result or failure.
package unnamed;

public final class CompletionSink {
    public Object result;

    public void a(Object result) {
        this.result = result;
    }
}
