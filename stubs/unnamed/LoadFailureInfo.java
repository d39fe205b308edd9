// Stand-in for the Google Mobile Ads SDK's ad load error parcel; its fields are skipped, not read.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LoadFailureInfo implements Parcelable {
    public static final Parcelable.Creator<LoadFailureInfo> CREATOR = new Parcelable.Creator<LoadFailureInfo>() {
        @Override
        public LoadFailureInfo createFromParcel(Parcel in) {
            in.setDataPosition(SafeParcelReader.validateObjectHeader(in));
            return new LoadFailureInfo();
        }

        @Override
        public LoadFailureInfo[] newArray(int size) {
            return new LoadFailureInfo[size];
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
