/*
 * Wraps one non-null JSON scalar (a Boolean, Number or String) and converts it on demand to
 * string, number, boolean and integer forms. Strings become numbers through a LazyNumber, so
 * numeric getters parse the text when they are called. equals and hashCode compare numbers by
 * value across Java types. Integral types compare by long or BigInteger, two BigDecimals compare
 * with compareTo, and the remaining numbers compare as doubles.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitive extends JsonElement {
    /**
     * Set by exactly one constructor, each of which rejects null with a NullPointerException.
     */
    public final Serializable value;

    public JsonPrimitive(Boolean bool) {
        this.value = (Serializable) Objects.requireNonNull(bool);
    }

    public JsonPrimitive(Number number) {
        this.value = (Serializable) Objects.requireNonNull(number);
    }

    public JsonPrimitive(String string) {
        this.value = (Serializable) Objects.requireNonNull(string);
    }

    /**
     * BigInteger, Long, Integer, Short and Byte count as integral; Double, Float, BigDecimal and
     * string-backed LazyNumber do not.
     */
    public static boolean isIntegral(JsonPrimitive jsonPrimitive) {
        Serializable serializable = jsonPrimitive.value;
        if (serializable instanceof Number) {
            Number number = (Number) serializable;
            if ((number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte)) {
                return true;
            }
        }
        return false;
    }

    @Override // unnamed.JsonElement
    public final JsonElement deepCopy() {
        // The value field is final and never reassigned, so the same instance is returned.
        return this;
    }

    @Override // unnamed.JsonElement
    public final String getAsString() {
        Serializable serializable = this.value;
        if (serializable instanceof String) {
            return (String) serializable;
        }
        if (serializable instanceof Number) {
            // Numbers print through their own toString, so Double 1.0 gives "1.0".
            return getAsNumber().toString();
        }
        if (serializable instanceof Boolean) {
            return ((Boolean) serializable).toString();
        }
        throw new AssertionError("Unexpected value type: " + String.valueOf(serializable.getClass()));
    }

    public final BigDecimal getAsBigDecimal() {
        Serializable serializable = this.value;
        if (serializable instanceof BigDecimal) {
            return (BigDecimal) serializable;
        }
        // Any other value is parsed from its string form, so Integer 7 becomes BigDecimal 7.
        return GeneralUtils.parseBigDecimal(getAsString());
    }

    public final BigInteger getAsBigInteger() {
        Serializable serializable = this.value;
        if (serializable instanceof BigInteger) {
            return (BigInteger) serializable;
        }
        // Integral values go through longValue. Other numbers and strings are parsed as text after
        // a length check, so Double 3.0 fails on "3.0" with a NumberFormatException.
        if (isIntegral(this)) {
            return BigInteger.valueOf(getAsNumber().longValue());
        }
        String asString = getAsString();
        GeneralUtils.checkNumberLength(asString);
        return new BigInteger(asString);
    }

    public final boolean getAsBoolean() {
        Serializable serializable = this.value;
        if (serializable instanceof Boolean) {
            return ((Boolean) serializable).booleanValue();
        }
        // Strings use Boolean.parseBoolean: "TRUE" gives true, and anything other than a
        // case-insensitive "true", such as "yes", gives false.
        return Boolean.parseBoolean(getAsString());
    }

    public final Number getAsNumber() {
        Serializable serializable = this.value;
        if (serializable instanceof Number) {
            return (Number) serializable;
        }
        if (serializable instanceof String) {
            return new LazyNumber((String) serializable);
        }
        // A Boolean has no numeric form, so this logs an error and returns null.
        LogUtils.error("Primitive is neither a number nor a string");
        return null;
    }

    @Override // unnamed.JsonElement
    public final int getAsInt() {
        if (this.value instanceof Number) {
            // Number values narrow with intValue, so Double 3.9 gives 3; strings must parse as an
            // int, so "3.9" throws.
            return getAsNumber().intValue();
        }
        return Integer.parseInt(getAsString());
    }

    @Override // unnamed.JsonElement
    public final long getAsLong() {
        if (this.value instanceof Number) {
            return getAsNumber().longValue();
        }
        return Long.parseLong(getAsString());
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || JsonPrimitive.class != other.getClass()) {
            return false;
        }
        JsonPrimitive jsonPrimitive = (JsonPrimitive) other;
        Serializable serializable = jsonPrimitive.value;
        // Integral pairs compare as longs, or as BigIntegers if either side is one, so Integer 5
        // equals Long 5.
        if (isIntegral(this) && isIntegral(jsonPrimitive)) {
            if ((this.value instanceof BigInteger) || (serializable instanceof BigInteger)) {
                return getAsBigInteger().equals(jsonPrimitive.getAsBigInteger());
            }
            if (getAsNumber().longValue() == jsonPrimitive.getAsNumber().longValue()) {
                return true;
            }
        } else {
            Serializable ownValue = this.value;
            if (!(ownValue instanceof Number) || !(serializable instanceof Number)) {
                // If either side is not a number, plain equals applies, so String "1" never equals
                // Integer 1.
                return ownValue.equals(serializable);
            }
            if ((ownValue instanceof BigDecimal) && (serializable instanceof BigDecimal)) {
                // compareTo ignores scale, so 1.0 and 1.00 are equal.
                if (getAsBigDecimal().compareTo(jsonPrimitive.getAsBigDecimal()) == 0) {
                    return true;
                }
            } else {
                // Mixed numbers compare as doubles, so Integer 1 equals Double 1.0, and two NaN
                // values count as equal.
                double asDouble = ownValue instanceof Number ? getAsNumber().doubleValue() : Double.parseDouble(getAsString());
                double otherDouble = serializable instanceof Number ? jsonPrimitive.getAsNumber().doubleValue() : Double.parseDouble(jsonPrimitive.getAsString());
                if (asDouble == otherDouble || (Double.isNaN(asDouble) && Double.isNaN(otherDouble))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        long doubleToLongBits;
        if (isIntegral(this)) {
            long longValue = getAsNumber().longValue();
            // Folds the upper and lower halves of the long together, so Integer 1 hashes to 1.
            return (int) (longValue ^ (longValue >>> 32));
        }
        if (!(this.value instanceof Number)) {
            return this.value.hashCode();
        }
        // Non-integral numbers fold the bits of their double value in the same way.
        doubleToLongBits = Double.doubleToLongBits(getAsNumber().doubleValue());
        return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
    }
}
