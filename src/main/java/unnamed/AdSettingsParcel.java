/*
 * Immutable set of ad settings that writes itself into a Parcel as a header-framed object of
 * eleven numbered fields; CREATOR, a Parcelable.Creator, serves the reading side. Instances come
 * from explicit values or from an AdSettingsBuilder, which fixes the version and zeroes the fields
 * the builder does not carry.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdSettingsParcel extends BaseParcelable {
    public final boolean enableLogging;
    public final boolean enableCache;
    public final int primaryId;
    public final int secondaryId;
    public final int version;
    public final AdConfig config;
    public final boolean enableSync;
    public final int maxRetries;
    public final int timeoutMs;
    public final boolean enableRetry;
    public final int bufferSize;
    public static final Parcelable.Creator<AdSettingsParcel> CREATOR = new AdSettingsCreator((byte) 12);

    public AdSettingsParcel(int version, boolean enableLogging, int primaryId, boolean enableCache, int secondaryId, AdConfig adConfig, boolean enableSync, int maxRetries, int timeoutMs, boolean enableRetry, int bufferSize) {
        this.version = version;
        this.enableLogging = enableLogging;
        this.primaryId = primaryId;
        this.enableCache = enableCache;
        this.secondaryId = secondaryId;
        this.config = adConfig;
        this.enableSync = enableSync;
        this.maxRetries = maxRetries;
        this.enableRetry = enableRetry;
        this.timeoutMs = timeoutMs;
        this.bufferSize = bufferSize;
    }

    /**
     * Version is fixed at 4, timeoutMs and bufferSize are 0 and enableRetry is false; a non-null
     * builder config is passed to new AdConfig so the parcel holds its own instance, and null
     * stays null.
     */
    public AdSettingsParcel(AdSettingsBuilder builder) {
        this(4, builder.enableLogging, builder.primaryId, builder.enableCache, builder.secondaryId, builder.config != null ? new AdConfig(builder.config) : null, builder.enableSync, builder.maxRetries, 0, false, 0);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The marker returned here must be handed to finishObjectHeader at the end to close the
        // framing; field numbers 1 to 11 follow the constructor's parameter order, and booleans
        // are written as 1 or 0.
        int marker = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.version);
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(this.enableLogging ? 1 : 0);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(this.primaryId);
        ParcelWriter.writeHeader(dest, 4, 4);
        dest.writeInt(this.enableCache ? 1 : 0);
        ParcelWriter.writeHeader(dest, 5, 4);
        dest.writeInt(this.secondaryId);
        // Field 6 is written through writeParcelable rather than a header plus writeInt, so a null
        // config is handled by that helper.
        ParcelWriter.writeParcelable(dest, 6, this.config, flags);
        ParcelWriter.writeHeader(dest, 7, 4);
        dest.writeInt(this.enableSync ? 1 : 0);
        ParcelWriter.writeHeader(dest, 8, 4);
        dest.writeInt(this.maxRetries);
        ParcelWriter.writeHeader(dest, 9, 4);
        dest.writeInt(this.timeoutMs);
        ParcelWriter.writeHeader(dest, 10, 4);
        dest.writeInt(this.enableRetry ? 1 : 0);
        ParcelWriter.writeHeader(dest, 11, 4);
        dest.writeInt(this.bufferSize);
        ParcelWriter.finishObjectHeader(dest, marker);
    }
}
