/*
 * Tables from enum ordinal to a small case number, built once when the class loads, so that
 * WriteOutcome, ApiFailure.Type and DeliveryChannel values can be switched on as plain ints. Each
 * table is sized from values().length, so every ordinal is a valid index. Constants not listed map
 * to 0, the array default.
 */
package unnamed;

public abstract class SwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        int[] outcomeMapping = new int[WriteOutcome.values().length];
        outcomeMapping[WriteOutcome.SUCCESS.ordinal()] = 1;
        outcomeMapping[WriteOutcome.FAIL_CONFLICT.ordinal()] = 2;
        outcomeMapping[WriteOutcome.FAIL_NORETRY.ordinal()] = 3;
        $EnumSwitchMapping$0 = outcomeMapping;
        int[] failureMapping = new int[ApiFailure.Type.values().length];
        failureMapping[ApiFailure.Type.RETRYABLE.ordinal()] = 1;
        failureMapping[ApiFailure.Type.UNAUTHORIZED.ordinal()] = 2;
        $EnumSwitchMapping$1 = failureMapping;
        int[] channelMapping = new int[DeliveryChannel.values().length];
        channelMapping[DeliveryChannel.SMS.ordinal()] = 1;
        channelMapping[DeliveryChannel.EMAIL.ordinal()] = 2;
        $EnumSwitchMapping$2 = channelMapping;
    }
}
