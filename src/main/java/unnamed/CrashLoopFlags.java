/*
 * Declares ten flag holders, each created once at class load under a fixed string key: eight
 * boolean switches defaulting to false and two long counts defaulting to -1. How and when they are
 * read is up to ValueHolder.
 */
package unnamed;

/** A class that contains Crash Loop Flags. */
public abstract class CrashLoopFlags {

    public static final ValueHolder alwaysEnableCrashLoopCounter =
            ValueHolder.ofBoolean("gads:always_enable_crash_loop_counter_v3:enabled", false);

    public static final ValueHolder crashLoopStatsSignal =
            ValueHolder.ofBoolean("gads:crash_loop_stats_signal_v3:enabled", false);

    /**
     * Boolean switch, unlike the long-valued reset count that follows it.
     */
    public static final ValueHolder crashWithoutFlagWriteCount =
            ValueHolder.ofBoolean("gads:crash_without_flag_write_count_v3:enabled", false);

    /**
     * One of the two long-valued entries; its default of -1 is returned when nothing else supplies
     * a value.
     */
    public static final ValueHolder crashWithoutWriteResetCount =
            ValueHolder.ofLong("gads:crash_without_write_reset_v3:count", -1L);

    public static final ValueHolder initWithoutFlagWriteCount =
            ValueHolder.ofBoolean("gads:init_without_flag_write_count_v3:enabled", false);

    public static final ValueHolder initWithoutWriteResetCount =
            ValueHolder.ofLong("gads:init_without_write_reset_v3:count", -1L);

    public static final ValueHolder resetAppSettings =
            ValueHolder.ofBoolean("gads:reset_app_settings_v3:enabled", false);

    public static final ValueHolder resetCountsOnFailureService =
            ValueHolder.ofBoolean("gads:reset_counts_on_failure_service_v3:enabled", false);

    public static final ValueHolder resetCountsOnLocalFlagSave =
            ValueHolder.ofBoolean("gads:reset_counts_on_local_flag_save_v3:enabled", false);

    public static final ValueHolder resetCountsOnSuccessfulService =
            ValueHolder.ofBoolean("gads:reset_counts_on_successful_service_v3:enabled", false);
}
