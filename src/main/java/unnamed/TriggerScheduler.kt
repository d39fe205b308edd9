/*
 * Runs a TimerTask once after a delay, on a new Timer thread named for the trigger, logging each
 * request.
 */
package unnamed

import java.util.Timer
import java.util.TimerTask

object TriggerScheduler {

    fun scheduleTrigger(task: TimerTask, triggerId: String, delay: Long) {
        AppLogger.debug("scheduleTrigger: ${triggerId} delay: ${delay}")
        val timer = Timer("trigger_timer:${triggerId}")
        timer.schedule(task, delay)
    }
}
