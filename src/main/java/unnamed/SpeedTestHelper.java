/*
 * Sends an error code to every SnapshotListener in a list, 2 for socket timeouts and 3 for
 * connection errors. It also reads upload chunks either from memory or from a file.
 */
package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.List;

public final class SpeedTestHelper {
    public static final int SOCKET_TIMEOUT = 2;
    public static final int CONNECTION_ERROR = 3;

    public static void dispatchError(BufferedLogger logger, List listeners, String message) {
        // Every entry must be a SnapshotListener, or the cast throws partway through the list.
        for (int i = 0; i < listeners.size(); i++) {
            ((SnapshotListener) listeners.get(i)).onError(CONNECTION_ERROR, message);
        }
    }

    public static void dispatchSocketTimeout(String message, List listeners) {
        for (int i = 0; i < listeners.size(); i++) {
            ((SnapshotListener) listeners.get(i)).onError(SOCKET_TIMEOUT, message);
        }
    }

    /** The next upload chunk: from memory for storage type 1, else from the temporary file. */
    public static byte[] readChunk(int storageType, byte[] body, RandomAccessFile file, long offset, int size) throws IOException {
        if (storageType == 1) {
            // The offset is cast to int, so in-memory bodies must stay within int range; for
            // example, offset 4096 and size 1024 copy bytes 4096 to 5119.
            return Arrays.copyOfRange(body, (int) offset, (int) offset + size);
        }
        byte[] chunk = new byte[size];
        file.seek(offset);
        // readFully throws EOFException if fewer than size bytes remain after the offset.
        file.readFully(chunk);
        return chunk;
    }
}
