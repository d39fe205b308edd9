package unnamed;

import java.util.concurrent.Future;

/** A task whose result is a future. */
public interface ListenableTask extends Future {
}
