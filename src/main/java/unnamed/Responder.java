/*
 * Both callbacks default to no-ops, so implementers override only what they need.
 */
package unnamed;

/** Callback of a renewable timer: reset and finish. */
public interface Responder {
    default void onReset() {
    }

    default void onFinish() {
    }
}
