/*
 * Track output contract: it takes a format, sample bytes read from a pd3, and each sample's time,
 * flags, size, offset and crypto data.
 */
package unnamed;

import androidx.media3.common.Format;

/** Receives one extracted track: its format, its sample data and the sample metadata. */
public interface jq4 {
    void d(Format format);

    void b(pd3 data, int length, int part);

    void a(long timeUs, int flags, int size, int offset, Object cryptoData);
}
