// Stand-in for an Rx consumer (in-app messaging SDK internals).
package unnamed;

public interface ValueSink {
    void accept(Object value);
}
