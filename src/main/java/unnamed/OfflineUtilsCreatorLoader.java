/*
 * Produces the ads SDK's offline-utilities object, either through the ads module that AppUtils
 * loads or through a supplied delegate. loadFromModule instantiates the creator class by name,
 * uses the binder's local interface when one is returned, and otherwise wraps the binder in a
 * RemoteProxy. It then asks the creator for the object, and any failure on that path gives null;
 * getFallback always gives null as well.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public final class OfflineUtilsCreatorLoader extends AdLoaderBase {

    public final Context context;
    public final AdRequestParcel config;

    public OfflineUtilsCreatorLoader(AdLoaderFactory factory, Context context, AdRequestParcel adRequestParcel) {
        this.context = context;
        this.config = adRequestParcel;
    }

    @Override
    public final Object getFallback() {
        return null;
    }

    @Override
    public final Object loadFromModule() {

        Context context = this.context;
        ObjectWrapper objectWrapper = new ObjectWrapper(this.context);

        OfflineUtilsCreator creator;

        try {
            IBinder binder = (IBinder) AppUtils.loadAdsModule(context)
                    .instantiate("com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl");
            int version = OfflineUtilsCreatorStub.version;
            if (binder == null) {
                creator = null;
            } else {
                IInterface localInterface = binder
                        .queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
                // An in-process binder yields the interface directly; otherwise calls travel
                // through a RemoteProxy bound to the same interface descriptor.
                creator = localInterface instanceof OfflineUtilsCreator ? (OfflineUtilsCreator) localInterface
                        : new RemoteProxy(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator",
                                (byte) 3);
            }
        } catch (Exception e) {
            // Any failure while loading the module or instantiating the creator ends here with a
            // null result.
            try {
                throw new WrappedException2(e);
            } catch (WrappedException2 | NullPointerException wrapped) {
                return null;
            }
        }

        try {
            AdRequestParcel adRequestParcel = this.config;
            // A null binder leaves creator null, so this call throws NullPointerException, which
            // is caught and returns null like a remote failure.
            return ((RemoteProxy) creator).createOfflineUtils(objectWrapper, adRequestParcel);
        } catch (WrappedException2 | RemoteException | NullPointerException e) {
            return null;
        }
    }

    @Override
    public final Object loadFromDelegate(AdCreatorDelegate delegate) {
        // Passes the same wrapped context and request as the module path, plus a fixed integer
        // argument.
        return delegate.createOfflineUtils(new ObjectWrapper(this.context), this.config, 254380000);
    }
}
