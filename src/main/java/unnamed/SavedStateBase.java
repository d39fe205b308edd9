/*
 * Abstract base of parcelable view states; both constructors pass the superclass state, or the
 * parcel and class loader, straight to AbsSavedState.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.customview.view.AbsSavedState;

/** Saved view state that keeps its superclass's state. */
public abstract class SavedStateBase extends AbsSavedState {
    public SavedStateBase(Parcelable superState) {
        super(superState);
    }

    public SavedStateBase(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
