package unnamed;

/** A service handed to i04. */
public final class k24 {
}
