/*
 * The constructor rejects null, so hashCode and toString can use the string directly; equals
 * matches only other TextValue instances and compares their text through ObjectUtil.areEqual.
 */
package unnamed;

import java.util.Objects;

/**
 * Immutable wrapper around a non-null string.
 */
public final class TextValue {

    /**
     * The text value.
     */
    public final String value;

    /**
     * @param value The text value.
     */
    public TextValue(String value) {
        Objects.requireNonNull(value);
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TextValue)) {
            return false;
        }

        String otherString = ((TextValue) obj).value;
        return ObjectUtil.areEqual(this.value, otherString);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }

}
