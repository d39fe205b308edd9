// Stand-in for the image loader's hex digits and its shared buffer for a SHA-256 hex string.
package unnamed;

public final class HexChars {
    public static final char[] a = "0123456789abcdef".toCharArray();
    public static final char[] b = new char[64];
}
