/*
 * Resolves each curve once, when the class is first used, by initialising the installed providers'
 * EC AlgorithmParameters with the standard curve name and reading back its ECParameterSpec.
 */
package unnamed;

import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;

/** The parameters of the NIST prime curves, as the platform's providers know them. */
public final class CurveSpecs {
    public static final ECParameterSpec P256 = named("secp256r1");
    public static final ECParameterSpec P384 = named("secp384r1");
    public static final ECParameterSpec P521 = named("secp521r1");

    private static ECParameterSpec named(String name) {
        try {
            AlgorithmParameters params = AlgorithmParameters.getInstance("EC");
            params.init(new ECGenParameterSpec(name));
            return params.getParameterSpec(ECParameterSpec.class);
        } catch (GeneralSecurityException e) {
            // A provider without EC support or without the named curve makes class initialisation
            // fail, which callers see as ExceptionInInitializerError on first use rather than a
            // checked exception.
            throw new IllegalStateException(e);
        }
    }
}
