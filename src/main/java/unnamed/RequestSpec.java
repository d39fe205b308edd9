/*
 * Public request fields with no logic: URI, headers, body, position, length, key, kind and flags.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class RequestSpec {
    public byte kind;
    public Map headers;
    public long position;
    public long length;
    public String key;
    public byte flags;
    public Uri uri;
    public byte[] body;
}
