package unnamed;

/** Marks the DeferredDispatch constructor whose task only checks that a listener is set. */
public final class Unused {
}
