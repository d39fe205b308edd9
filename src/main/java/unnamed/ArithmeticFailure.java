package unnamed;

/** An offset that is not a whole multiple of the reader's unit. */
public final class ArithmeticFailure extends Exception {
}
