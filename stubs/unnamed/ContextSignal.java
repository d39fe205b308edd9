// Stand-in for the ad SDK's signals read from the context (kinds 0, 3, 4, 5).
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ContextSignal implements Signal {
    public ContextSignal(Executor executor, Context context, byte kind) {
    }

    public ContextSignal(Context context, Executor executor, byte kind) {
    }
}
