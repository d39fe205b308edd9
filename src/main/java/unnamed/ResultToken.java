package unnamed;

/** One result handed to a ResultListener. */
public interface ResultToken {
}
