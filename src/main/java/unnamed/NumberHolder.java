package unnamed;

/** A JSON number value. */
public abstract class NumberHolder extends Number {
}
