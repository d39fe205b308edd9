/*
 * Gives each thread its own Mac, created on that thread's first get() from the shared params'
 * algorithm and key, because a Mac keeps state between calls and must not be shared across
 * threads. On a GeneralSecurityException the error goes to InsetsListener3.handleError and that
 * thread's value becomes null.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class MacThreadLocal extends ThreadLocal
{
    public final MacParams params;
    
    public MacThreadLocal(final MacParams params) {
        this.params = params;
    }
    
    @Override
    public final Object initialValue() {
        try {
            PlatformSelector engine = PlatformSelector.MAC;
            MacParams params = this.params;
            String algorithm = (String) params.algorithm;
            Mac mac = (Mac) engine.implementation.getInstance(algorithm);
            mac.init((SecretKeySpec) params.key);
            return mac;
        }
        catch (GeneralSecurityException ex) {
            InsetsListener3.handleError(ex);
            return null;
        }
    }
}
