// Stand-in for the Firebase JSON data encoder's configuration (object and value encoders, fallback, null handling).
package unnamed;

import java.util.HashMap;

public final class EncoderConfig {
    public final HashMap indent = new HashMap(), lenient = new HashMap();
    public FallbackSerializer htmlSafe;
    public boolean nulls;
}
