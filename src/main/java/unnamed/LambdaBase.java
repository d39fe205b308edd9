package unnamed;

import kotlin.jvm.internal.Lambda;

/** Base of function objects; the argument is their arity. */
public abstract class LambdaBase extends Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
