/*
 * Parcelable saved state carrying a pager position and an adapter's nested Parcelable on top of
 * the superclass state. Writing and reading must keep the same order: superclass data, then the
 * int position, then the adapter state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final public class FragmentPagerSavedState extends SavedStateBase {

    public static final Parcelable.Creator<FragmentPagerSavedState> CREATOR =
            new SavedStateCreator((byte) 9);

    public int position;

    public Parcelable adapterState;
    public ClassLoader classLoader;

    public FragmentPagerSavedState(final Parcelable superState) {
        super(superState);
    }

    @Override
    public String toString() {
        // Builds text containing the identity hash in hex and the position.
        return StringUtils.appendInt(position, "}", new StringBuilder()
                .append("FragmentPager.SavedState{")
                .append(Integer.toHexString(System.identityHashCode(this)))
                .append(" position="));
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(position);
        dest.writeParcelable(adapterState, flags);
    }

    public FragmentPagerSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);

        ClassLoader classLoader = loader;

        // A null loader falls back to this class's loader so the nested adapter state can still be
        // unmarshalled; whichever loader is used is kept in classLoader.
        if (classLoader == null) {
            classLoader = FragmentPagerSavedState.class.getClassLoader();
        }

        position = source.readInt();
        adapterState = source.readParcelable(classLoader);
        this.classLoader = classLoader;
    }
}
