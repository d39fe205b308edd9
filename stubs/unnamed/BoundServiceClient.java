// Stand-in for a Play services client bound to its remote service.
package unnamed;

import android.content.Context;

public abstract class BoundServiceClient extends RemoteClient {
    protected BoundServiceClient(Context context) {
        super(context);
    }
}
