package unnamed;

/** A varint longer than 64 bits. */
public final class VarintOverflowException extends Exception {
}
