/*
 * Callback for tagged events. record throws UnsupportedOperationException unless an implementation
 * overrides it.
 */
package unnamed;

public interface EventSink {
    void onEvent(String tag, int code, String message, boolean flag);

    default void record(java.util.HashMap<String, Object> event) {
        throw new UnsupportedOperationException();
    }
}
