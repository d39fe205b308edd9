/*
 * Four unrelated callbacks with no defaults, so every implementer must supply all of them,
 * including the cache directory lookup.
 */
package unnamed;

import java.io.File;

/** Miscellaneous one-shot receivers: a failed mediation ad, cues, a header to write, the request cache folder. */
public interface ValueReceiver {
    void onMediationAdFailed(MediationError error);

    void onCues(SeekMap2 cues);

    void writeHeader();

    File getVolleyCacheDir();
}
