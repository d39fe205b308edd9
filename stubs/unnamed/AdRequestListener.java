// Stand-in for the app's ad-initialization listener, which does nothing with the result.
package unnamed;

public final class AdRequestListener {
    public void onInitializationComplete(Object status) {
    }
}
