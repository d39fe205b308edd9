package unnamed;

/** Data handed along with a result code. */
public interface Payload {
}
