// Stand-in for the ad SDK's summary of adapter statuses: their values, the request extras and the key status.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class StatusSummaryTask implements Callable {
    public final List statuses;
    public final Bundle extras;
    public final String keyStatus;

    public StatusSummaryTask(List statuses, Bundle extras, String keyStatus) {
        this.statuses = statuses;
        this.extras = extras;
        this.keyStatus = keyStatus;
    }

    @Override
    public Object call() throws Exception {
        ArrayList values = new ArrayList();
        for (Object status : statuses) {
            values.add(((Future) status).get());
        }
        extras.putString("key_status", keyStatus);
        return new Object[] {values, extras};
    }
}
