/*
 * Holds the log tag for constraint tracker messages, built through WorkLogger.tagWithPrefix.
 */
package unnamed;

public abstract class ConstraintTrackers {
   public static final String TAG = WorkLogger.tagWithPrefix("ConstraintTracker");
}
