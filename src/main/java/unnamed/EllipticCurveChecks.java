/*
 * Validates a public point against a prime-field curve by rejecting the point at infinity,
 * coordinates outside [0, p), and points that fail the curve equation. Each failure hands a
 * GeneralSecurityException to SecurityErrors.sneaky.
 */
package unnamed;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.spec.ECFieldFp;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

/** Checks that a point lies on a prime-field curve: y^2 = x^3 + ax + b (mod p). */
public final class EllipticCurveChecks {
    public static void checkPointOnCurve(ECPoint point, EllipticCurve curve) {
        // The cast assumes a prime field, so a curve over any other field type throws
        // ClassCastException here.
        BigInteger p = ((ECFieldFp) curve.getField()).getP();
        BigInteger x = point.getAffineX();
        BigInteger y = point.getAffineY();
        if (x == null || y == null) {
            SecurityErrors.sneaky(new GeneralSecurityException("point is at infinity"));
        }
        if (x.signum() < 0 || x.compareTo(p) >= 0 || y.signum() < 0 || y.compareTo(p) >= 0) {
            SecurityErrors.sneaky(new GeneralSecurityException("coordinate out of range"));
        }
        // Computes (x*x + a)*x + b, which equals x^3 + ax + b, with a single reduction mod p at
        // the end; e.g. p=7, a=0, b=3, x=1 gives 4, and y=2 gives y^2 mod 7 = 4, so that point
        // passes.
        BigInteger rhs = x.multiply(x).add(curve.getA()).multiply(x).add(curve.getB()).mod(p);
        if (!y.multiply(y).mod(p).equals(rhs)) {
            SecurityErrors.sneaky(new GeneralSecurityException("Point is not on curve"));
        }
    }
}
