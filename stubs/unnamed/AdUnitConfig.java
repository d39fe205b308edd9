// Stand-in for the Google Mobile Ads SDK's ad size parcel: which sizes a slot supports, and its own size.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdUnitConfig implements Parcelable {
    public static final Parcelable.Creator<AdUnitConfig> CREATOR = new Parcelable.Creator<AdUnitConfig>() {
        @Override
        public AdUnitConfig createFromParcel(Parcel in) {
            AdUnitConfig config = new AdUnitConfig();
            config.fullySupported = in.readInt() != 0;
            config.partiallySupported = in.readInt() != 0;
            config.unsupported = in.readInt() != 0;
            config.width = in.readInt();
            config.height = in.readInt();
            return config;
        }

        @Override
        public AdUnitConfig[] newArray(int size) {
            return new AdUnitConfig[size];
        }
    };

    public boolean fullySupported;
    public boolean partiallySupported;
    public boolean unsupported;
    public int width;
    public int height;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fullySupported ? 1 : 0);
        dest.writeInt(partiallySupported ? 1 : 0);
        dest.writeInt(unsupported ? 1 : 0);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
