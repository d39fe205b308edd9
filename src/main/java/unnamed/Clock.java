/*
 * Declares one factory that takes a looper and a callback and returns a LooperHolder.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Where a player component gets handlers on its loopers. */
public interface Clock {
    LooperHolder createHandler(Looper looper, Handler.Callback callback);
}
