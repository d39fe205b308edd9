package unnamed;

/** Writes the fields of an object of one class. */
public interface TypeAdapterSerializer extends ObjectSerializer {
}
