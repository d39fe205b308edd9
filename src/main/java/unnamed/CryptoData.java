/*
 * The CryptoInfo is created with the object and never replaced.
 */
package unnamed;

import android.media.MediaCodec;

/** Encryption data of one sample, in the form MediaCodec takes it. */
public final class CryptoData {
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
