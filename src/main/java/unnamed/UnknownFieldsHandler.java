package unnamed;

/** Reads and writes the fields a message does not know. */
public final class UnknownFieldsHandler {
}
