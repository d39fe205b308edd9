// Stand-in for the ad SDK default listener of a request source.
package unnamed;

public final class ListenerDefaults {
    public static final ListenerDefaults INSTANCE = new ListenerDefaults();
}
