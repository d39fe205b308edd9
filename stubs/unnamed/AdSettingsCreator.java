// Stand-in for the Google Mobile Ads SDK's parcel creators; kind 12 reads an AdSettingsParcel.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdSettingsCreator implements Parcelable.Creator<AdSettingsParcel> {
    public final byte kind;

    public AdSettingsCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final AdSettingsParcel createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        int[] ints = new int[12];
        AdConfig config = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            int id = SafeParcelReader.getFieldId(header);
            if (id == 6) {
                config = SafeParcelReader.createParcelable(in, header, AdConfig.CREATOR);
            } else if (id >= 1 && id <= 11) {
                ints[id] = SafeParcelReader.readInt(in, header);
            } else {
                SafeParcelReader.skipUnknownField(in, header);
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new AdSettingsParcel(ints[1], ints[2] != 0, ints[3], ints[4] != 0, ints[5], config, ints[7] != 0,
                ints[8], ints[9], ints[10] != 0, ints[11]);
    }

    @Override
    public final AdSettingsParcel[] newArray(int size) {
        return new AdSettingsParcel[size];
    }
}
