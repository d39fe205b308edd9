/*
 * Client-side binder proxy for a remote attribution-info interface. Each getter sends a numbered
 * transaction, reads a single value from the reply parcel and then recycles that parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;

public final class AttributionInfoProxy extends BinderProxy implements AttributionInfoInterface {
    public AttributionInfoProxy(IBinder iBinder) {
        // The descriptor string names the remote interface that the binder is expected to
        // implement.
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.IAttributionInfo", (byte) 3);
    }

    @Override
    public final String getText() {
        // Transaction code 2 returns the text as one string.
        Parcel reply = transactForReply(obtainParcel(), 2);
        String readString = reply.readString();
        // Recycling happens only after the string has been read out, because a recycled parcel
        // must not be read again.
        reply.recycle();
        return readString;
    }

    @Override
    public final ArrayList getAttributions() {
        Parcel reply = transactForReply(obtainParcel(), 3);
        // Transaction code 3 returns a list, which is read with the shared class loader from
        // ParcelHelper.
        ArrayList list = reply.readArrayList(ParcelHelper.classLoader);
        reply.recycle();
        return list;
    }
}
