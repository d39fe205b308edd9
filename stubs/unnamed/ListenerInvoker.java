// Stand-in for the ad SDK's invoker of one listener call.
package unnamed;

public interface ListenerInvoker {
    void accept2(Object listener);
}
