package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import javax.crypto.spec.IvParameterSpec;

/**
 * Downloaded videos are AES-CTR encrypted; a file may start with a header ("NSTE" and the 16-byte
 * IV) that carries its IV, and its ciphertext then starts after the header.
 */
public final class MediaDownloader {
    public static final int headerSize = 20;
    public static MediaDownloader instance;
    public Context context;
    public LocalDatabase dao;

    /** The header's IV, or null when the stream does not start with a header. */
    public static IvParameterSpec readIv(InputStream in) throws IOException {
        byte[] header = new byte[headerSize];
        int n = 0;
        while (n < headerSize) {
            int r = in.read(header, n, headerSize - n);
            if (r == -1) return null;
            n += r;
        }
        if (header[0] != 'N' || header[1] != 'S' || header[2] != 'T' || header[3] != 'E') return null;
        return new IvParameterSpec(header, 4, 16);
    }

    public static IvParameterSpec readHeaderIv(InputStream in) throws IOException {
        return readIv(in);
    }
}
