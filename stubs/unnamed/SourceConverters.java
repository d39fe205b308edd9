// Stand-in for the converters applied to a ConvertibleSource's value; values pass unchanged.
package unnamed;

public final class SourceConverters {

    public static Object a(Object value) {
        return value;
    }
}
