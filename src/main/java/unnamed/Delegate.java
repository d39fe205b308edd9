/*
 * Gives subclasses a default value (the object itself) and a text form written to an Output. Also
 * holds static profile read and write entry points that never transcode.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Base of the values a message or channel hands on: its value, and how it writes itself to call
 * metadata. Holds the baseline profile file magics; transcoding profiles is not available here
 * (profileinstaller keeps its transcoder internal), so reads fail and writes report false.
 */
public abstract class Delegate {
    public static final byte[] PROFILE_MAGIC = {'p', 'r', 'o', 0};
    public static final byte[] METADATA_MAGIC = {'p', 'r', 'm', 0};

    /**
     * The default makes writeTo print the object's own toString unless a subclass overrides this.
     */
    public Object getValue() {
        return this;
    }

    public void writeTo(ChannelLookup lookup, Output output) {
        // String.valueOf turns a null value into the text "null" instead of throwing.
        output.write(String.valueOf(getValue()));
    }

    public static ProfileLine[] readProfile(InputStream in, byte[] version, String apkName) {
        // Always throws without reading the stream, so a caller never receives profile lines.
        throw new IllegalStateException("Baseline profile transcoding is not available");
    }

    public static ProfileLine[] readMetadata(InputStream in, byte[] version, byte[] desiredVersion, ProfileLine[] profile) {
        throw new IllegalStateException("Baseline profile transcoding is not available");
    }

    /**
     * Always returns false and writes nothing to out.
     */
    public static boolean writeProfile(ByteArrayOutputStream out, byte[] version, ProfileLine[] profile) {
        return false;
    }
}
