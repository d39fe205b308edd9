/*
 * Receiver of state values, given one StateValue per update call.
 */
package unnamed;

/** Takes a new state value. */
public interface StateHolder {
    void update(StateValue value);
}
