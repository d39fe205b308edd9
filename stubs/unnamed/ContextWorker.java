// Stand-in for the ad SDK's worker that handles one named task with the app context.
package unnamed;

import android.content.Context;

public final class ContextWorker {
    public final Context context;

    public ContextWorker(Context context, Object options) {
        this.context = context;
    }

    public void process(String name, Object extras) {
    }
}
