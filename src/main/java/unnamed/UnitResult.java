package unnamed;

/** The one value of a call that returns nothing. */
public enum UnitResult {
    VALUE
}
