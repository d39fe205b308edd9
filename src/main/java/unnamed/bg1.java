package unnamed;

import kotlin.jvm.functions.Function0;

/** A function of no arguments. */
public interface bg1 extends Function0 {
}
