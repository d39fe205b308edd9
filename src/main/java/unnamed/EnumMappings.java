/*
 * Precomputed tables that map each enum constant's ordinal to a 1-based case number for
 * ApiError.Kind and ContactMethod. Constants not listed keep 0.
 */
package unnamed;

public abstract class EnumMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sized to all constants, so any Kind ordinal is a valid index.
        int[] kindMapping = new int[ApiError.Kind.values().length];
        kindMapping[ApiError.Kind.RETRYABLE.ordinal()] = 1;
        kindMapping[ApiError.Kind.CONFLICT.ordinal()] = 2;
        kindMapping[ApiError.Kind.INVALID.ordinal()] = 3;
        kindMapping[ApiError.Kind.UNAUTHORIZED.ordinal()] = 4;
        kindMapping[ApiError.Kind.MISSING.ordinal()] = 5;
        $EnumSwitchMapping$0 = kindMapping;
        int[] methodMapping = new int[ContactMethod.values().length];
        methodMapping[ContactMethod.SMS.ordinal()] = 1;
        methodMapping[ContactMethod.EMAIL.ordinal()] = 2;
        $EnumSwitchMapping$1 = methodMapping;
    }
}
