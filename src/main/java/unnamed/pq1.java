/*
 * IOException with a fixed message, for cleartext HTTP that the security policy blocks.
 */
package unnamed;

import java.io.IOException;

/** Cleartext HTTP is not permitted by the network security policy. */
public final class pq1 extends IOException {
    public pq1() {
        super("Cleartext HTTP traffic not permitted. See https://developer.android.com/guide/topics/media/issues/cleartext-not-permitted");
    }
}
