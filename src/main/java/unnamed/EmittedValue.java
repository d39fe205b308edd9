package unnamed;

/** The single value a ValueEmitter hands to each observer. */
public interface EmittedValue {
}
