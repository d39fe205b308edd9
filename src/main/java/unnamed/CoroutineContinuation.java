package unnamed;

import kotlin.coroutines.Continuation;

/** A continuation of a suspended call. */
public interface CoroutineContinuation extends Continuation {
}
