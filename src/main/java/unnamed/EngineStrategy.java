/*
 * One method returns an engine for an algorithm name or throws GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Which security providers an engine is taken from. */
public interface EngineStrategy {
    Object getInstance(String algorithm) throws GeneralSecurityException;
}
