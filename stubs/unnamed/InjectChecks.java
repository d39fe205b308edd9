// Stand-in for the injection library's null check on provided values.
package unnamed;

public final class InjectChecks {
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
