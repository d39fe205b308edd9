/*
 * Parcelable base that supplies describeContents as 0 and leaves writeToParcel to subclasses.
 */
package unnamed;

import android.os.Parcelable;

/** A parcelable written field by field with headers; it has no file descriptors. */
public abstract class BaseParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
