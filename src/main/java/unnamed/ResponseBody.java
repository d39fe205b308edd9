/*
 * Wraps one input stream with its length and media type. bytes drains and closes the stream, and
 * string decodes those bytes, so after either one the stream cannot be read again.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** A response body, read once: as a stream, as bytes or as text in its declared charset (UTF-8 by default). */
public final class ResponseBody implements Closeable {
    public final InputStream stream;
    public final long length;
    public final MediaType type;

    public ResponseBody(InputStream stream, long length, MediaType type) {
        this.stream = stream;
        this.length = length;
        this.type = type;
    }

    /** -1 when unknown. */
    public long contentLength() {
        return length;
    }

    public MediaType contentType() {
        return type;
    }

    /** The body is its own source. */
    public ResponseBody source() {
        return this;
    }

    public InputStream inputStream() {
        return stream;
    }

    public byte[] bytes() throws IOException {
        // try-with-resources closes the stream even when a read fails.
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // The body is copied in 8 KB chunks until read returns -1; a 20,000-byte body takes at
            // least three reads.
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    public String string() throws IOException {
        Charset charset = MediaType.charset(type);
        // When MediaType.charset gives null, the bytes are decoded as UTF-8.
        return new String(bytes(), charset != null ? charset : StandardCharsets.UTF_8);
    }

    @Override
    public void close() {
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }

    /** The asset id TaggedHolder reads; an HTTP body names none. */
    public String getId() {
        return null;
    }
}
