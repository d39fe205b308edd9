/*
 * Hands the context and binder connection unchanged to the BackgroundTask2 constructor, adding no
 * behaviour.
 */
package unnamed;

import android.content.Context;

public final class ReceiverRegistration extends BackgroundTask2 {
    public ReceiverRegistration(Context context, BinderConnection binder) {
        super(context, binder);
    }
}
