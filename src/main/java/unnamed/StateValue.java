package unnamed;

/** A state value handed to a StateHolder. */
public interface StateValue {
}
