// Stand-in for the ad SDK's parcel of a request's state inside a ParcelableResult.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultState implements Parcelable {
    public static final Parcelable.Creator<ResultState> CREATOR = new Parcelable.Creator<ResultState>() {
        @Override
        public ResultState createFromParcel(Parcel in) {
            return new ResultState();
        }

        @Override
        public ResultState[] newArray(int size) {
            return new ResultState[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
