/*
 * Settings of an RTP payload format: b is the clock rate, c the track Format and d the fmtp
 * parameters by name. All are mutable and stay unset until assigned.
 */
package unnamed;

import androidx.media3.common.Format;

import java.util.Map;

/** An RTP payload format: clock rate, track format and the fmtp parameters. */
public final class bz3 {
    public int b;
    public Format c;
    public Map<String, String> d;
}
