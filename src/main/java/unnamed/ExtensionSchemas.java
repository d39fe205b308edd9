/*
 * Holds one shared ExtensionHandler, created when the class loads.
 */
package unnamed;

public final class ExtensionSchemas {
    public static final ExtensionHandler a = new ExtensionHandler();
}
