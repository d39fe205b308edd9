// Stand-in for the ad SDK's flag keys; each key's value is its default, read through AdFlags.
package unnamed;

import java.util.function.Supplier;

public final class FlagKeys {
    public static final Supplier<Object> sessionConfig = () -> Boolean.FALSE;
}
