// Stand-in for the Google Mobile Ads SDK's ad configuration parcel.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdConfig implements Parcelable {
    public static final Parcelable.Creator<AdConfig> CREATOR = new Parcelable.Creator<AdConfig>() {
        @Override
        public AdConfig createFromParcel(Parcel in) {
            AdConfig config = new AdConfig();
            config.checkPackages = in.readInt() != 0;
            return config;
        }

        @Override
        public AdConfig[] newArray(int size) {
            return new AdConfig[size];
        }
    };

    /** Whether clicks are checked against the allowed packages. */
    public boolean checkPackages;

    public AdConfig() {
    }

    public AdConfig(AdConfig other) {
        this.checkPackages = other.checkPackages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(checkPackages ? 1 : 0);
    }
}
