/*
 * Invokes a named page-side handler and passes it a map of data.
 */
package unnamed;

/** Calls a handler registered by the page's JavaScript. */
public interface JsBridge {
    void callHandler(String name, java.util.Map data);
}
