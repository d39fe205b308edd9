// Stand-in for the ad SDK's invoker of one named action.
package unnamed;

public interface ActionInvoker {
    Object invokeAction(ActionRequest request);
}
