package unnamed;

import java.util.List;

/** Collection helpers of the DRM setup. */
public final class UuidUtils {
    /**
     * Each element must be a Number. intValue narrows larger values, so a Long of 4294967297
     * becomes 1.
     */
    public static int[] toIntArray(List values) {
        int[] result = new int[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ((Number) values.get(i)).intValue();
        }
        return result;
    }
}
