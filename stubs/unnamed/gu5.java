// Stand-in for the Play services SDK's merged parcel creators: kind 10 reads PurchaseEventParams, 17 BundleMessage.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class gu5 implements Parcelable.Creator {
    public final byte kind;

    public gu5(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        String name = null;
        Bundle bundle = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            int id = SafeParcelReader.getFieldId(header);
            if (id == 1 && kind == 17) {
                name = SafeParcelReader.createString(in, header);
            } else if (id == 2) {
                bundle = SafeParcelReader.createBundle(in, header);
            } else {
                SafeParcelReader.skipUnknownField(in, header);
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return kind == 17 ? new BundleMessage(name, bundle) : new PurchaseEventParams(bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return kind == 17 ? new BundleMessage[size] : new PurchaseEventParams[size];
    }
}
