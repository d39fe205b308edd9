package unnamed;

/** Reads and writes the extension fields of proto2 messages. */
public final class ExtensionHandler {
}
