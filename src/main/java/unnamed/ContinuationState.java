package unnamed;

/** A job a suspended call waits on. */
public interface ContinuationState {
}
