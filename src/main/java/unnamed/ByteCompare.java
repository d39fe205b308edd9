package unnamed;

public final class ByteCompare {
    public static boolean startsWith(byte[] prefix, byte[] data) {
        if (data.length < prefix.length) return false;
        for (int i = 0; i < prefix.length; i++) {
            if (data[i] != prefix[i]) return false;
        }
        return true;
    }
}
