/*
 * Builds log tags by delegating to WorkLogger's prefixing.
 */
package unnamed;

public final class LogTagFactory {
    /** The background-work log tag for name. */
    public static String create(String name) {
        return WorkLogger.tagWithPrefix(name);
    }
}
