/*
 * A callback interface for three trigger events, each passing the trigger's id string.
 */
package unnamed;

public interface TriggerListener {

    void onTriggerChanged(String triggerId);

    void onTriggerCompleted(String triggerId);

    void onTriggerConditionChanged(String triggerId);

}
