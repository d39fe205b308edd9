// Stand-in for the push SDK's download of a notification image (at most 1 MiB).
package unnamed;

import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Future;

public final class ImageDownload {
    public final URL url;
    public Future<?> future;
    public AsyncResult task;

    public ImageDownload(URL url) {
        this.url = url;
    }

    /** Downloads and decodes the image into source, or fails it. */
    public void fetch(TaskSource source) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = url.openStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                    if (bytes.size() > 1048576) {
                        throw new IOException("Image exceeds max size of 1048576");
                    }
                }
            }
            byte[] data = bytes.toByteArray();
            Object bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap == null) {
                throw new IOException("Failed to decode image: " + url);
            }
            source.setResult(bitmap);
        } catch (Exception e) {
            source.setException(e);
        }
    }

    public void close() {
        if (future != null) {
            future.cancel(true);
        }
    }
}
