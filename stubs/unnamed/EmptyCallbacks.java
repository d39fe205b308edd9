// Stand-in for Rx's empty consumers (in-app messaging SDK internals).
package unnamed;

public final class EmptyCallbacks {
    public static final ValueSink noOpConsumer = value -> { };
}
