/*
 * Holds a Context, returns its ConnectivityManager system service from get, and as a callback
 * gives that context to each ContextReceiver passed to accept2.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

public final class ConnectivityManagerProvider implements InstanceProvider, ResultCallback7 {

    public final Context context;

    public ConnectivityManagerProvider(Context context) {
        this.context = context;
    }

    @Override
    public void accept2(Object value) {
        ((ContextReceiver) value).setContext(context);
    }

    @Override
    public Object get() {
        return (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
