package unnamed;

import androidx.versionedparcelable.VersionedParcelable;

/** A media session token carried as a versioned parcelable. */
public interface SessionTokenCompat extends VersionedParcelable {
}
