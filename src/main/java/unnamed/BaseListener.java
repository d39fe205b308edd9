package unnamed;

/** A listener of stream events. */
public interface BaseListener {
}
