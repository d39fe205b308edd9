/*
 * Shares one static UnknownFieldsHandler, created when the class loads and held in a.
 */
package unnamed;

public final class SchemaUtil {
    public static final UnknownFieldsHandler a = new UnknownFieldsHandler();
}
