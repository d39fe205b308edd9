package unnamed;

/** The fragment manager of an activity host. */
public final class me1 extends le1 {
}
