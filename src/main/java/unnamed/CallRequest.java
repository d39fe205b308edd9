/*
 * Five states; their ordinals follow declaration order.
 */
package unnamed;

/** The connectivity state of a channel or subchannel. */
public enum CallRequest {
    CONNECTING,
    READY,
    TRANSIENT_FAILURE,
    IDLE,
    SHUTDOWN
}
