/*
 * Binder client for the remote IOfflineUtils interface. Each method writes its arguments into a
 * parcel from obtainParcel and sends it with transact under a fixed transaction code. The codes
 * are 1 for handleIntent, 3 for initialize, 4 for registerWrapper, 5 for
 * onRequestPermissionsResult and 6 for scheduleOfflineWork. Codes and argument order must match
 * what the receiving side reads.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

public final class OfflineUtilsProxy extends BinderProxy implements OfflineUtils {

    public OfflineUtilsProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.offline.IOfflineUtils", (byte) 3);
    }

    @Override
    public final void handleIntent(Intent intent) {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeParcelable(parcel, intent);
        this.transact(parcel, 1);
    }

    @Override
    public final void initialize() {
        this.transact(this.obtainParcel(), 3);
    }

    @Override
    public final void onRequestPermissionsResult(String[] permissions, int[] grantResults, NativeAdData wrapper) {
        Parcel parcel = this.obtainParcel();
        // Permissions, grant results and wrapper are written in this order, and the receiver must
        // read them back in the same order.
        parcel.writeStringArray(permissions);
        parcel.writeIntArray(grantResults);
        ParcelHelper.writeInterface(parcel, wrapper);
        this.transact(parcel, 5);
    }

    @Override
    public final void scheduleOfflineWork(NativeAdData wrapper, OfflineRequest request) {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeInterface(parcel, wrapper);
        ParcelHelper.writeParcelable(parcel, request);
        this.transact(parcel, 6);
    }

    @Override
    public final void registerWrapper(NativeAdData wrapper) {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeInterface(parcel, wrapper);
        this.transact(parcel, 4);
    }

}
