/*
 * Static checks and helpers for the playback code, plus a caption extractor. feed first pulls the
 * whole payload from reader into a growing pd3 buffer. It then walks the SEI messages, reading
 * each message's type and size with readSeiValue and jumping to the next message whatever the
 * payload held. Matching caption bytes are handed to every output in turn, at the same time.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.media3.common.C;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;

public final class CastUtils {
    /** Puts the value only when there is one, so readers see a missing key, not a null. */
    public static void putString(String key, Bundle bundle, String value) {
        if (value != null) {
            bundle.putString(key, value);
        }
    }

    /**
     * Returns value unchanged, so it can wrap an expression in place. A null throws
     * NullPointerException with a fixed message.
     */
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    /**
     * Only delegates to checkNotNull.
     */
    public static Object requireNonNull(Object value) {
        return checkNotNull(value);
    }

    /**
     * Tests for null, not for a boolean condition. A null value throws IllegalStateException
     * carrying message.
     */
    public static void checkState(Object value, String message) {
        if (value == null) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkMainThread(String message) {
        // A thread with no looper has a null myLooper, so it fails as well.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public static AudioManager getAudioManager(Context context) {
        // Looked up through the application context, so the service is not tied to a short-lived
        // Activity context.
        return (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Reads one SEI NAL unit's payload and gives the cc_data of each CEA-608/708 caption message
     * (ATSC A/53 "GA94" or DirecTV user data) to every output as one key-frame sample.
     */
    public static void feed(long timeUs, ByteReader reader, jq4[] outputs) {
        pd3 sei = new pd3();
        // The buffer starts at 128 bytes and doubles each time it is full: 128, then 256, then
        // 512.
        sei.data = new byte[128];
        try {
            for (int read = 0; read >= 0; sei.limit += read) {
                if (sei.limit == sei.data.length) {
                    sei.data = Arrays.copyOf(sei.data, sei.limit * 2);
                }
                // Each read targets the free tail of data, from limit up to the array's end.
                read = reader.readBytes(sei.limit, sei.data, sei.data.length - sei.limit);
            }
        } catch (IOException e) {
            // IOException is rethrown unchecked because feed declares no checked exceptions.
            throw new UncheckedIOException(e);
        }
        while (sei.a() > 1) {
            int type = readSeiValue(sei);
            int size = readSeiValue(sei);
            // next is fixed before the payload is touched, so the caption branch may move position
            // freely.
            int next = sei.position + size;
            // A size of -1 (data ended inside the size) or a size running past the data sends
            // position to limit, which skips everything left.
            if (size < 0 || size > sei.a()) {
                next = sei.limit;
            } else if (type == 4 && size >= 8) {
                int country = sei.data[sei.position++] & 0xFF;
                int provider = sei.x();
                // A user id is read only for provider 0x31; for every other provider it is 0.
                int userId = provider == 0x31 ? sei.x() << 16 | sei.x() : 0;
                int userDataType = sei.data[sei.position++] & 0xFF;
                if (provider == 0x2F) {
                    sei.O(1);
                }
                boolean captions = country == 0xB5 && userDataType == 3
                        && (provider == 0x31 && userId == 0x47413934 || provider == 0x2F);
                // cc_data starts with process_cc_data_flag (0x40) and cc_count, then em_data.
                if (captions && sei.a() > 0 && (sei.data[sei.position] & 0x40) != 0) {
                    // The low five bits are cc_count, and each cc construct is 3 bytes. A first
                    // byte of 0x42 gives 2 constructs, or 6 bytes.
                    int sampleSize = (sei.data[sei.position] & 0x1F) * 3;
                    // Skips the flags/cc_count byte and the em_data byte.
                    int start = sei.position + 2;
                    for (jq4 output : outputs) {
                        // position is rewound for each output, so every output receives the same
                        // cc bytes.
                        sei.position = start;
                        output.b(sei, sampleSize, 0);
                        // When the time is unknown, only the byte call runs. The call carrying the
                        // time and key-frame flag is skipped.
                        if (timeUs != C.TIME_UNSET) {
                            output.a(timeUs, C.BUFFER_FLAG_KEY_FRAME, sampleSize, 0, null);
                        }
                    }
                }
            }
            // Moves to the next message even when the payload was skipped or only partly read.
            sei.position = next;
        }
    }

    /** A value coded as 0xFF bytes each adding 255, then a last byte; -1 when the data ends first. */
    private static int readSeiValue(pd3 sei) {
        int value = 0;
        int b;
        do {
            if (sei.a() == 0) {
                return -1;
            }
            b = sei.data[sei.position++] & 0xFF;
            // Bytes FF FF 05 give 255 + 255 + 5 = 515.
            value += b;
        } while (b == 0xFF);
        return value;
    }
}
