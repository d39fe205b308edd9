package unnamed;

/**
 * Thrown when a string contains an unpaired surrogate.
 */
public final class UnpairedSurrogateException extends IllegalArgumentException {
  public UnpairedSurrogateException(int index, int length) {
    super(zb0.e(index, length, "Unpaired surrogate at index ", ""));
  }
}
