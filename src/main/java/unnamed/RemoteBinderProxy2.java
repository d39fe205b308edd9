/*
 * A BinderProxy typed as RemoteService that only forwards its binder, descriptor and kind to the
 * superclass.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderProxy2
        extends BinderProxy
        implements RemoteService
{
    public RemoteBinderProxy2(IBinder remote, String descriptor, byte kind)
    {
        super(
                remote,
                descriptor,
                kind
        );
    }
}
