/*
 * Carries eight settings values across a Parcel. writeToParcel writes them as numbered fields
 * inside one header block, and CREATOR reads them back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSettings extends BaseParcelable {
    public static final android.os.Parcelable.Creator<ParcelableSettings> CREATOR = new SettingsCreator((byte) 15);
    public final String[] keys;
    public final long timestamp;
    public final int port;
    public final boolean secure;
    public final boolean enabled;
    public final String host;
    public final byte[] token;
    public final String[] tags;

    public ParcelableSettings(boolean enabled, String host, int port, byte[] token, String[] keys, String[] tags, boolean secure, long timestamp) {
        this.enabled = enabled;
        this.host = host;
        this.port = port;
        this.token = token;
        this.keys = keys;
        this.tags = tags;
        this.secure = secure;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // endHeader receives this start position to close the block, so every field must be
        // written before that call.
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        // Fixed-size fields get an explicit header with their field number and byte size: 4 for
        // int and boolean, 8 for long. Strings and arrays are written by helpers that take the
        // field number, and booleans travel as 1 or 0. Field numbers 1 to 8 must stay in step with
        // what CREATOR reads.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeString(parcel, 2, this.host);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.port);
        ParcelWriter.writeByteArray(parcel, 4, this.token);
        ParcelWriter.writeStringArray(parcel, 5, this.keys);
        ParcelWriter.writeStringArray(parcel, 6, this.tags);
        ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeInt(this.secure ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 8, 8);
        parcel.writeLong(this.timestamp);
        ParcelWriter.endHeader(parcel, headerStart);
    }
}
