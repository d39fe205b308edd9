/*
 * Parcelable value object holding a UUID, two strings and an init data byte array, with a lazily
 * cached hash. The parcel constructor reads fields in exactly the order writeToParcel writes them,
 * so the two must change together. Equality compares all four fields, with the byte array compared
 * by content.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.C;
import androidx.media3.common.MimeTypes;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

public final class SchemeInitData implements Parcelable {
    public static final Parcelable.Creator<SchemeInitData> CREATOR = new ParcelCreator((byte) 8);
    public int hash;
    public final byte[] initData;
    public final String schemeData;
    public final String schemeType;
    public final UUID uuid;

    /**
     * Reads most then least significant UUID bits, then schemeType, schemeData and the byte array.
     * Unlike the other constructor, it does not normalize schemeData.
     */
    public SchemeInitData(Parcel parcel) {
        this.uuid = new UUID(parcel.readLong(), parcel.readLong());
        this.schemeType = parcel.readString();
        String readString = parcel.readString();
        this.schemeData = readString;
        this.initData = parcel.createByteArray();
    }

    /**
     * A null uuid or schemeData throws NullPointerException from getClass. schemeType and initData
     * may be null. schemeData is stored in normalized MIME form.
     */
    public SchemeInitData(UUID uuid, String schemeType, String schemeData, byte[] initData) {
        uuid.getClass();
        this.uuid = uuid;
        this.schemeType = schemeType;
        schemeData.getClass();
        this.schemeData = MimeTypes.normalizeMimeType(schemeData);
        this.initData = initData;
    }

    public final boolean matchesUuid(UUID uuid) {
        // A stored C.UUID_NIL matches every uuid passed in.
        return C.UUID_NIL.equals(this.uuid) || uuid.equals(this.uuid);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SchemeInitData)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        SchemeInitData schemeInitData = (SchemeInitData) obj;
        return Objects.equals(this.schemeType, schemeInitData.schemeType) && Objects.equals(this.schemeData, schemeInitData.schemeData) && Objects.equals(this.uuid, schemeInitData.uuid) && Arrays.equals(this.initData, schemeInitData.initData);
    }

    @Override
    public final int hashCode() {
        // 0 means not computed yet, so an object whose hash comes out as 0 recomputes it on every
        // call. Racing threads may both compute it, but they compute the same value.
        int i = this.hash;
        if (i == 0) {
            int hashCode = this.uuid.hashCode() * 31;
            String str = this.schemeType;
            i = Arrays.hashCode(this.initData) + StringUtil.combineHash((hashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.schemeData);
            this.hash = i;
        }
        return i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The write order must match the Parcel constructor's read order.
        parcel.writeLong(this.uuid.getMostSignificantBits());
        parcel.writeLong(this.uuid.getLeastSignificantBits());
        parcel.writeString(this.schemeType);
        parcel.writeString(this.schemeData);
        parcel.writeByteArray(this.initData);
    }
}
