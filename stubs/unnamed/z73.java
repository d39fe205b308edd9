// Stand-in for the Play services SDK's object wrapper: passes a local object across its binder interfaces.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class z73 extends BinderStub implements NativeAdData {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    public final Object wrapped;

    public z73(Object wrapped) {
        super(DESCRIPTOR);
        this.wrapped = wrapped;
    }

    public static NativeAdData y0(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof NativeAdData ? (NativeAdData) local : new RemoteBinderProxy(binder, DESCRIPTOR, (byte) 3);
    }

    /** The wrapped object; only objects wrapped in this process can be unwrapped. */
    public static Object z0(NativeAdData wrapper) {
        if (wrapper instanceof z73) return ((z73) wrapper).wrapped;
        // Any wrapper that is not a z73 fails here, whereas Play services' ObjectWrapper.unwrap
        // then tries reading the single declared field by reflection.
        throw new IllegalArgumentException("Could not unwrap a remote object");
    }
}
