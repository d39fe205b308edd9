// Stand-in for the Play services SDK's Cast application status; its fields are skipped, not read.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MediaInfoData implements Parcelable {
    public static final Parcelable.Creator<MediaInfoData> CREATOR = new Parcelable.Creator<MediaInfoData>() {
        @Override
        public MediaInfoData createFromParcel(Parcel in) {
            in.setDataPosition(SafeParcelReader.validateObjectHeader(in));
            return new MediaInfoData();
        }

        @Override
        public MediaInfoData[] newArray(int size) {
            return new MediaInfoData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only an empty object header, so no field reaches the parcel, unlike the SDK's
        // class, which writes each field.
        ParcelWriter.finishObjectHeader(dest, ParcelWriter.beginObjectHeader(dest, 20293));
    }
}
