// Stand-in for the ad SDK's asynchronous signal call.
package unnamed;

public interface AsyncCall {
    DeferredResult call();
}
