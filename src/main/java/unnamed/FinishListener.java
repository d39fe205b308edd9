/*
 * A finish callback whose default does nothing, so implementers override it only when they need
 * it.
 */
package unnamed;

public interface FinishListener {
    default void onFinished() {
    }
}
