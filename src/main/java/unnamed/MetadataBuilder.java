/*
 * Mutable set of metadata fields that callers assign directly; null means not set.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import java.util.List;

/** Builds a media item's metadata. */
public final class MetadataBuilder {
    public CharSequence title;
    public CharSequence displayTitle;
    public CharSequence subtitle;
    public CharSequence description;
    public Uri artworkUri;
    public byte[] artworkData;
    public Integer artworkDataType;
    public Object rating;
    public Integer folderType;
    public Boolean isBrowsable;
    public Boolean isPlayable;
    public Integer mediaType;
    public List supportedCommands;
    public Bundle extras;

    /** Keeps the first picture, replaced only by a front cover (type 3). */
    public void setArtwork(short pictureType, byte[] data) {
        // A picture is stored when none is held, when it is a front cover, or when the held one is
        // not; so a held front cover only yields to another. data is cloned, so later changes by
        // the caller don't reach it.
        if (artworkData == null || pictureType == 3 || artworkDataType == null || artworkDataType != 3) {
            artworkData = data.clone();
            artworkDataType = (int) pictureType;
        }
    }
}
