/*
 * A ClassLoaderCreator for FragmentPagerSavedState: both createFromParcel forms build that type,
 * and newArray makes arrays of it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel creator of saved states; kind 9 makes FragmentPagerSavedState. */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final byte kind;

    public SavedStateCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        return new FragmentPagerSavedState(source, loader);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // The form without a loader passes null as the class loader to the two-argument form.
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new FragmentPagerSavedState[size];
    }
}
