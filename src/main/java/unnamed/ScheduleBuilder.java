/*
 * Passes ScheduleProto's default instance to the PlayerBase constructor and adds nothing else.
 */
package unnamed;

/** Builder of ScheduleProto. */
public final class ScheduleBuilder extends PlayerBase {
    public ScheduleBuilder(GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
