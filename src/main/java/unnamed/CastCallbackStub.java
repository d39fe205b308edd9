/*
 * Turns incoming binder transactions into calls on typed callback methods that subclasses
 * implement. The constructor picks one of two interface descriptors from stubType, and onTransact
 * uses the same field to choose between a single bundle transaction and a table of fifteen
 * listener transactions. For each code it reads the arguments from the parcel in a fixed order,
 * calls ParcelUtil.checkNoDataAvail, then calls the matching method and returns true, while
 * unknown codes return false. Most callbacks are abstract; the command-result, request-error,
 * binary-message and deprecated-status ones have default bodies.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class CastCallbackStub extends BinderStub2
{
    /**
     * Decides both the descriptor passed to the superclass and which transaction table onTransact
     * uses: 1 selects the listener table, 0 the single bundle transaction.
     */
    public final byte stubType;
    
    public CastCallbackStub(final byte stubType) {
        // Any value other than 1, including 0, gets the bundle-callback descriptor; the second
        // superclass argument is always 1.
        super(stubType == 1 ? "com.google.android.gms.cast.internal.ICastDeviceControllerListener" : "com.google.android.gms.cast.internal.IBundleCallback", (byte) 1);
        this.stubType = stubType;
    }
    
    public abstract void onConnectionState(final int p0);
    
    public abstract void onStatusData(final StatusData p0);
    
    public abstract void onSessionState(final int p0);
    
    public abstract void onApplicationLaunched(final LaunchInfo p0, final String p1, final String p2, final boolean p3);
    
    public abstract void onResultBundle(final Bundle p0);
    
    public abstract void onNamespaceMessage(final String p0, final String p1);
    
    public abstract void onProgress(final long p0, final int p1);
    
    public abstract void onRemoved(final int p0);
    
    public abstract void onStatusCode(final int p0);
    
    public abstract void onMediaInfo(final MediaInfoData p0);
    
    public abstract void onDurationChanged(final long p0);
    
    public abstract void onErrorCode(final int p0);
    
    /**
     * Has an empty default body, unlike the abstract callbacks, so a subclass overrides it only if
     * it needs command results; onRequestError below works the same way.
     */
    public void onCommandResult(final int n) {
    }
    
    public void onRequestError(final int n) {
    }
    
    /**
     * The default drops the payload and only logs the string and the payload length, e.g. a
     * 512-byte message logs <512 bytes>.
     */
    public void onBinaryMessage(final String s, final byte[] array) {
        final Object[] array2 = {s, array.length};
        final Logger2 logger2 = Log2.logger;
        logger2.log("IGNORING: Receive (type=binary, ns=%s) <%d bytes>", array2);
    }
    
    /**
     * Reached through transaction 4, whose arguments onTransact reads and discards, so only this
     * log line remains.
     */
    public void onDeprecatedStatus() {
        Log2.logger.log("Deprecated callback: \"onStatusReceived\"");
    }
    
    @Override
    public final boolean onTransact(int n, final Parcel parcel, final Parcel parcel2) {
        // A type of 0 jumps to the bundle branch; every other value uses the listener table, whose
        // branches all return, so control never falls through into case 0.
        switch (this.stubType) {
            default: {
                switch (n) {
                    default: {
                        return false;
                    }
                    // Each case reads arguments in the order the sender wrote them and calls
                    // checkNoDataAvail before dispatching; changing a read's order or type would
                    // misalign every value after it.
                    case 15: {
                        final int int9 = parcel.readInt();
                        ParcelUtil.checkNoDataAvail(parcel);
                        this.onRequestError(int9);
                        return true;
                    }
                    case 14: {
                        final int int1 = parcel.readInt();
                        ParcelUtil.checkNoDataAvail(parcel);
                        this.onCommandResult(int1);
                        return true;
                    }
                    case 13: {
                        final MediaInfoData mediaInfoData = (MediaInfoData)ParcelUtil.readParcelable(parcel, MediaInfoData.CREATOR);
                        ParcelUtil.checkNoDataAvail(parcel);
                        this.onMediaInfo(mediaInfoData);
                        return true;
                    }
                    case 12: {
                        final StatusData obj = (StatusData)ParcelUtil.readParcelable(parcel, StatusData.CREATOR);
                        ParcelUtil.checkNoDataAvail(parcel);
                        this.onStatusData(obj);
                        return true;
                    }
                    case 11: {
                        // The leading string is read only to move past it; just the long reaches
                        // onDurationChanged.
                        final String string = parcel.readString();
                        final long long1 = parcel.readLong();
                        ParcelUtil.checkNoDataAvail(parcel);
                        this.onDurationChanged(long1);
                        return true;
                    }
                    case 10: {
                        // As in case 11, the string is consumed but not forwarded; the long and
                        // the int go to onProgress.
                        final String string2 = parcel.readString();
                        final long long2 = parcel.readLong();
                        final int int2 = parcel.readInt();
                        ParcelUtil.checkNoDataAvail(parcel);
                        this.onProgress(long2, int2);
                        return true;
                    }
                    case 9: {
                        final int int3 = parcel.readInt();
                        ParcelUtil.checkNoDataAvail(parcel);
                        this.onRemoved(int3);
                        return true;
                    }
                    case 8: {
                        final int int4 = parcel.readInt();
                        ParcelUtil.checkNoDataAvail(parcel);
                        this.onSessionState(int4);
                        return true;
                    }
                    case 7: {
                        final int int5 = parcel.readInt();
                        ParcelUtil.checkNoDataAvail(parcel);
                        this.onConnectionState(int5);
                        return true;
                    }
                    case 6: {
                        final String string3 = parcel.readString();
                        final byte[] byteArray = parcel.createByteArray();
                        ParcelUtil.checkNoDataAvail(parcel);
                        this.onBinaryMessage(string3, byteArray);
                        return true;
                    }
                    case 5: {
                        final String string4 = parcel.readString();
                        final String string5 = parcel.readString();
                        ParcelUtil.checkNoDataAvail(parcel);
                        this.onNamespaceMessage(string4, string5);
                        return true;
                    }
                    case 4: {
                        // The string, double and int are read to keep the parcel position correct,
                        // but onDeprecatedStatus takes none of them.
                        final String string6 = parcel.readString();
                        final double double1 = parcel.readDouble();
                        final int marker = ParcelUtil.readMarker;
                        final int int6 = parcel.readInt();
                        ParcelUtil.checkNoDataAvail(parcel);
                        this.onDeprecatedStatus();
                        return true;
                    }
                    case 3: {
                        final int int7 = parcel.readInt();
                        ParcelUtil.checkNoDataAvail(parcel);
                        this.onStatusCode(int7);
                        return true;
                    }
                    case 2: {
                        final LaunchInfo launchInfo = (LaunchInfo)ParcelUtil.readParcelable(parcel, LaunchInfo.CREATOR);
                        final String string7 = parcel.readString();
                        final String string8 = parcel.readString();
                        // The boolean travels as an int, so any non-zero value, e.g. 2, reads as
                        // true.
                        final boolean flag = parcel.readInt() != 0;
                        ParcelUtil.checkNoDataAvail(parcel);
                        this.onApplicationLaunched(launchInfo, string7, string8, flag);
                        return true;
                    }
                    case 1: {
                        final int int8 = parcel.readInt();
                        ParcelUtil.checkNoDataAvail(parcel);
                        this.onErrorCode(int8);
                        return true;
                    }
                }
            }
            case 0: {
                // The bundle interface has one transaction; any other code returns false,
                // reporting it as not handled.
                if (n != 1) {
                    return false;
                }
                final Bundle bundle = (Bundle)ParcelUtil.readParcelable(parcel, Bundle.CREATOR);
                // The ExtraData parcelable is read to consume it but is not passed on; only the
                // Bundle reaches onResultBundle.
                final ExtraData extraData = (ExtraData)ParcelUtil.readParcelable(parcel, ExtraData.CREATOR);
                ParcelUtil.checkNoDataAvail(parcel);
                this.onResultBundle(bundle);
                return true;
            }
        }
    }
}
