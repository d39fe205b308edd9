/*
 * Binder proxy whose writeList sends a typed list as transaction code 1, using the parcel and
 * transact helpers it inherits.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public final class ItemListProxy extends BinderProxy implements ItemListService {
    public ItemListProxy(IBinder iBinder, String str, byte delegate) {
        super(iBinder, str, delegate);
    }

    @Override
    public final void writeList(List list) {
        Parcel parcelObtainParcel = obtainParcel();
        // writeTypedList needs Parcelable elements.
        parcelObtainParcel.writeTypedList(list);
        transact(parcelObtainParcel, 1);
    }
}
