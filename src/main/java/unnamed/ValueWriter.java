package unnamed;

/** Writes one kind of value to an output. */
public interface ValueWriter extends ObjectSerializer {
}
