package unnamed;

import androidx.media3.common.util.Util;

import java.math.RoundingMode;

/**
 * Reads AAC access units from RTP payloads. Each payload starts with a list
 * of AU headers whose size and index lengths depend on the format's mode.
 */
public final class AacRtpPayloadReader implements cz3 {

  public final bz3 config;
  public final fz bitReader;
  public final int sampleRate;

  public final byte indexLengthBits;
  public final byte sizeLengthBits;
  public final int auHeaderBits;

  public jq4 trackOutput;

  public long lastTimeUs;
  public long timeOffsetUs;

  /** Reads the AU header layout from the format's mode. */
  public AacRtpPayloadReader(bz3 config) {
    this.config = config;
    bitReader = new fz();
    sampleRate = config.b;

    String mode = (String) config.d.get("mode");
    mode.getClass();

    // size and index lengths depend on the mode
    int indexLengthBits;
    int sizeLengthBits;
    if (u42.h(mode, "")) {
      sizeLengthBits = 13;
      indexLengthBits = 3;
    } else if (u42.h(mode, "")) {
      sizeLengthBits = 6;
      indexLengthBits = 2;
    } else {
      f12.f("AAC mode not supported");
      throw null;
    }
    this.indexLengthBits = (byte) indexLengthBits;
    this.sizeLengthBits = (byte) sizeLengthBits;
    auHeaderBits = indexLengthBits + sizeLengthBits;
  }

  /** Sets both time references. */
  @Override
  public void a(long timeOffsetUs, long lastTimeUs) {
    this.timeOffsetUs = timeOffsetUs;
    this.lastTimeUs = lastTimeUs;
  }

  /** Sets the time offset. */
  @Override
  public void b(long timeUs) {
    this.timeOffsetUs = timeUs;
  }

  /** Creates the track output and passes it the format. */
  @Override
  public void c(w41 output, int trackId) {
    trackOutput = output.O(trackId, 1);
    trackOutput.d(config.c);
  }

  /** Writes the access units of one packet as samples. */
  @Override
  public void d(pd3 packet, long rtpTimeUS, int packetSequence, boolean rtpMarker) {
    trackOutput.getClass();

    int rawAuBits = packet.x();
    int auCount = rawAuBits / auHeaderBits;

    long recordedTimeUs = s96.B(
        sampleRate, lastTimeUs, rtpTimeUS, timeOffsetUs);

    fz bitReader = this.bitReader;
    bitReader.p(packet);

    if (auCount == 1) {
      // single AU packet
      int i = bitReader.i(sizeLengthBits);
      bitReader.t(indexLengthBits);
      // send raw AAC data
      trackOutput.b(packet, packet.a(), 0);
      if (rtpMarker) {
        trackOutput.a(
            recordedTimeUs, 1, i, 0 /* offset */, null);
      }

    } else {
      // multiple AU packet
      int rawDataByteLength =
          (rawAuBits + 7) / 8; // +7 for rounding up
      packet.O(rawDataByteLength);

      for (int i = 0; i < auCount; i++) {
        // take each AU, push a sample to output
        int auLengthBits = bitReader.i(sizeLengthBits);
        bitReader.t(indexLengthBits);
        int auBytes = auLengthBits;
        // send raw AAC data
        trackOutput.b(packet, auBytes, 0);
        trackOutput.a(
            recordedTimeUs, 1, auBytes, 0 /* offset */, null);

        // advance time for next packet
        recordedTimeUs +=
            Util.scaleLargeValue(
                auCount, 1_000_000L, sampleRate, RoundingMode.DOWN);
      }
    }
  }
}
