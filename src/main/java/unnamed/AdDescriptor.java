/*
 * Describes one ad slot with an identifier, an optional ad type and a token, copied from a
 * FilterList. Equality and hashing use only identifier and type, so two descriptors differing only
 * in token are equal.
 */
package unnamed;

import java.util.Locale;
import java.util.Objects;

public final class AdDescriptor {
    
    public final String identifier;
    public final AdType type;
    public final String token;

    public AdDescriptor(FilterList f) {
        this.identifier = (String) f.identifier;
        this.type = (AdType) f.type;
        this.token = (String) f.token;
    }

    public final String getTypeName() {
        if (this.type == null) {
            return "unknown";
        } else {
            return this.type.name().toLowerCase(Locale.ENGLISH);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // A descriptor whose type is null is equal to nothing, not even itself, because both types
        // must be non-null.
        return obj instanceof AdDescriptor
                && this.identifier.equals((((AdDescriptor) obj).identifier))
                && this.type != null && ((AdDescriptor)obj).type != null
                && this.type.equals(((AdDescriptor)obj).type);
    }

    @Override
    public final int hashCode() {
        // Built from the same two fields equals compares, so equal descriptors share a hash code.
        return Objects.hash(this.identifier, this.type);
    }
}
