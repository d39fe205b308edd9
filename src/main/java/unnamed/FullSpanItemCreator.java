/*
 * Rebuilds a FullSpanItem from a parcel by reading position, gap direction, the unwanted-gap flag
 * and the per-span gaps in one fixed order; newArray only allocates.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel creator of FullSpanItem (kind 5), reading what FullSpanItem.writeToParcel writes. */
public final class FullSpanItemCreator implements Parcelable.Creator<FullSpanItem> {
    public final byte kind;

    public FullSpanItemCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public FullSpanItem createFromParcel(Parcel in) {
        FullSpanItem item = new FullSpanItem();
        item.position = in.readInt();
        item.gapDir = in.readInt();
        // The flag travels as an int, and only the value 1 reads as true.
        item.hasUnwantedGapAfter = in.readInt() == 1;
        int spanCount = in.readInt();
        // A span count of zero or less leaves gapPerSpan null, so an item written without gaps
        // comes back without an array.
        if (spanCount > 0) {
            item.gapPerSpan = new int[spanCount];
            in.readIntArray(item.gapPerSpan);
        }
        return item;
    }

    @Override
    public FullSpanItem[] newArray(int size) {
        return new FullSpanItem[size];
    }
}
