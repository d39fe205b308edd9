/*
 * Holds one adapter position with its gap direction, its per-span gap sizes and an unwanted-gap
 * flag, and writes them to a Parcel; CREATOR supplies the reading side.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/** Helper class to hold full span locations */
public  final class FullSpanItem implements Parcelable{
    public static final Creator<FullSpanItem> CREATOR = new FullSpanItemCreator((byte) 5);
    public int position;
    public int gapDir;
    public int[] gapPerSpan;
    public boolean hasUnwantedGapAfter;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "FullSpanItem{mPosition=" + position + ", mGapDir=" + gapDir
                + ", mHasUnwantedGapAfter=" + hasUnwantedGapAfter
                + ", mGapPerSpan=" + Arrays.toString(gapPerSpan) + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeInt(gapDir);
        // The boolean is stored as the int 1 or 0.
        dest.writeInt(hasUnwantedGapAfter ? 1 : 0);
        // A null array and an empty array are both written as a single 0, so a reader cannot tell
        // them apart; otherwise the explicit length comes first, and writeIntArray then writes its
        // own length and the values.
        if (gapPerSpan != null && gapPerSpan.length > 0) {
            dest.writeInt(gapPerSpan.length);
            dest.writeIntArray(gapPerSpan);
        } else {
            dest.writeInt(0);
        }
    }
}
