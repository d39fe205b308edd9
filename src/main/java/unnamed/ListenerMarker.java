package unnamed;

/** Marks listener objects. */
public interface ListenerMarker {
}
