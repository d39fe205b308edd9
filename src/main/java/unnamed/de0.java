/*
 * Binder side of a Custom Tabs session; w is the callback that each call is forwarded to.
 */
package unnamed;

/** The binder side of a Custom Tabs session: forwards each call to the app's callback. */
public class de0 {
    public TabCallback w;
}
