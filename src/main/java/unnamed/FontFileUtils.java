/*
 * Memory-maps the full length of a file read through a content resolver, read-only and from offset
 * 0.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/** Maps a font file served by a content provider into memory; null when it cannot be opened. */
public final class FontFileUtils {
    private FontFileUtils() {}

    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        // The descriptor and the stream are both closed on return; a mapping stays valid after its
        // channel is closed, so the returned buffer is still usable.
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r", null)) {
            if (descriptor == null) {
                return null;
            }
            try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = stream.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (Exception e) {
            // Every failure, from a missing file to a failed map, ends up here, so callers cannot
            // tell the causes apart.
            return null;
        }
    }
}
