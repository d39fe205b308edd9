package unnamed;

/** A function object; its arity comes from ArityFunction. */
public interface BaseFunction {
}
