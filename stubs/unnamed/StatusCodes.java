// Stand-in for Firebase Installations' registration status codes, 1..count by ordinal.
package unnamed;

public final class StatusCodes {
    public static int[] values(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }

    public static int toOrdinal(int code) {
        return code - 1;
    }
}
