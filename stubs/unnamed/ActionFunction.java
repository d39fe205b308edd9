// Stand-in for the ad SDK's function behind one action.
package unnamed;

public interface ActionFunction {
    Object invoke(ActionRequest request);
}
