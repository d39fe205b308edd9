/*
 * A JSON primitive holding a String, a Boolean or a number, with conversions and number-aware
 * equality. getAsNumber wraps string values in LazyNumber, getAsString renders numbers through
 * getAsNumber, and getAsBigInteger relies on isIntegral. equals and hashCode agree: integral
 * values reduce to their long value, and other numbers reduce to their double value.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

public final class JsonPrimitive2 extends JsonElementBase {

    public final Serializable value;

    public JsonPrimitive2(String value) {
        this.value = value;
    }

    public JsonPrimitive2(Boolean value) {
        this.value = value;
    }

    public JsonPrimitive2(NumberHolder value) {
        this.value = value;
    }

    /**
     * Integral means BigInteger or one of the four fixed-width integer box types. BigDecimal,
     * floating types and other Number subclasses are not integral.
     */
    public static boolean isIntegral(JsonPrimitive2 primitive) {
        Serializable value = primitive.value;
        if (value instanceof Number) {
            Number n = (Number) value;
            return n instanceof BigInteger
                    || (n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte);
        }
        return false;
    }

    @Override
    public String getAsString() {
        Serializable value = this.value;
        if (value instanceof String) {
            return (String) value;
        }
        if (value instanceof Number) {
            return getAsNumber().toString();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).toString();
        }
        // Any other value type is reported through throwAssertion with its class; null is returned
        // only if that call returns.
        StandardMethodEncoder.throwAssertion("Unexpected value type: ".concat(String.valueOf(value.getClass())));
        return null;
    }

    public Number getAsNumber() {
        Serializable value = this.value;
        if (value instanceof Number) {
            return (Number) value;
        } else if (value instanceof String) {
            // A string value comes back as a LazyNumber over its text.
            return new LazyNumber((String) value);
        } else {
            ErrorProcessor.fail("Primitive is neither a number nor a string");
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || JsonPrimitive2.class != obj.getClass()) {
            return false;
        }

        JsonPrimitive2 that = (JsonPrimitive2) obj;
        Serializable otherPrimitiveValue = that.value;
        Serializable thisPrimitiveValue = this.value;
        // A null value equals only another null value.
        if (thisPrimitiveValue == null) {
            return otherPrimitiveValue == null;
        }
        if (isIntegral(this) && isIntegral(that)) {
            // when neither value is a BigInteger, compare the long values
            if (!(thisPrimitiveValue instanceof BigInteger) && !(otherPrimitiveValue instanceof BigInteger)) {
                // Example: Long 5 and Short 5 both reduce to 5L and compare equal.
                return getAsNumber().longValue() == that.getAsNumber().longValue();
            }
            // If either side is a BigInteger, both are widened, so large values compare exactly.
            return getAsBigInteger().equals(that.getAsBigInteger());
        }
        if (thisPrimitiveValue instanceof Number && otherPrimitiveValue instanceof Number) {
            // compareTo ignores scale, so 1.0 and 1.00 are equal.
            if (thisPrimitiveValue instanceof BigDecimal && otherPrimitiveValue instanceof BigDecimal) {
                BigDecimal a = (thisPrimitiveValue instanceof BigDecimal)
                        ? (BigDecimal) thisPrimitiveValue
                        : GeneralUtils.parseBigDecimal(getAsString());
                BigDecimal b = (otherPrimitiveValue instanceof BigDecimal)
                        ? (BigDecimal) otherPrimitiveValue
                        : GeneralUtils.parseBigDecimal(that.getAsString());
                return a.compareTo(b) == 0;
            }
            // Mixed numeric types compare as doubles, and NaN counts as equal to NaN, unlike ==.
            double a = (thisPrimitiveValue instanceof Number) ? getAsNumber().doubleValue() : Double.parseDouble(getAsString());
            double b = (otherPrimitiveValue instanceof Number) ? that.getAsNumber().doubleValue() : Double.parseDouble(that.getAsString());
            return a == b || (Double.isNaN(a) && Double.isNaN(b));
        }
        // Strings, Booleans, and a number against a non-number fall back to the value's own
        // equals.
        return thisPrimitiveValue.equals(otherPrimitiveValue);
    }

    public BigInteger getAsBigInteger() {
        Serializable value = this.value;
        if (value instanceof BigInteger) {
            return (BigInteger) value;
        }
        if (isIntegral(this)) {
            // Fixed-width integers widen through longValue. Anything else is parsed from its
            // string form after checkNumberLength.
            return BigInteger.valueOf(getAsNumber().longValue());
        }
        String stringValue = getAsString();
        GeneralUtils.checkNumberLength(stringValue);
        return new BigInteger(stringValue);
    }

    @Override
    public int hashCode() {
        Serializable value = this.value;
        if (value == null) {
            return 31;
        }

        long temp;
        if (isIntegral(this)) {
            temp = getAsNumber().longValue();
        } else if (value instanceof Number) {
            // Non-integral numbers hash by their double bits, matching the double comparison in
            // equals.
            temp = Double.doubleToLongBits(getAsNumber().doubleValue());
        } else {
            return value.hashCode();
        }
        // Folds the 64 bits into 32 by XOR of the high and low halves.
        return (int) (temp ^ (temp >>> 32));
    }
}
