// Stand-in for the ad SDK's bindings of an ad's components: its registry box and listener box.
package unnamed;

public final class AdBindings {
    public final ObjectBox registry = new ObjectBox();
    public final ObjectBox listenerBox = new ObjectBox(new AdListenerSet());
}
