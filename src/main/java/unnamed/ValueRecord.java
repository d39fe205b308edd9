/*
 * Immutable value holding two parallel groups of id, timestamp, count and duration plus a start
 * and end time, with equality and hashing over all ten fields.
 */
package unnamed;

import java.util.Objects;

public final class ValueRecord {
    public final long firstId;
    public final Timestamp firstValue;
    public final int firstCount;
    public final Duration firstExtra;

    public final long secondId;
    public final Timestamp secondValue;
    public final int secondCount;
    public final Duration secondExtra;

    public final long startTime;
    public final long endTime;

    public ValueRecord(
            long firstId,
            Timestamp firstValue,
            int firstCount,
            Duration firstExtra,
            long secondId,
            Timestamp secondValue,
            int secondCount,
            Duration secondExtra,
            long startTime,
            long endTime
    ) {
        this.firstId = firstId;
        this.firstValue = firstValue;
        this.firstCount = firstCount;
        this.firstExtra = firstExtra;
        this.secondId = secondId;
        this.secondValue = secondValue;
        this.secondCount = secondCount;
        this.secondExtra = secondExtra;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Requiring the exact same class keeps equals symmetric; a null or differently typed
        // argument is never equal.
        if ((obj == null) || (obj.getClass() != this.getClass())) return false;
        // field comparison
        ValueRecord other = (ValueRecord) obj;
        // The primitive comparisons run before the object ones so records that differ in them
        // return early; firstValue is compared through its own equals, the other three references
        // through Objects.equals, which counts two nulls as equal.
        return firstId == other.firstId
                && firstCount == other.firstCount
                && secondId == other.secondId
                && secondCount == other.secondCount
                && startTime == other.startTime
                && endTime == other.endTime
                && firstValue.equals(other.firstValue)
                && Objects.equals(firstExtra, other.firstExtra)
                && Objects.equals(secondValue, other.secondValue)
                && Objects.equals(secondExtra, other.secondExtra);
    }

    @Override
    public final int hashCode() {
        // Uses the same ten fields as equals, so equal records get equal hashes; Objects.hash
        // boxes the primitives and hashes a null field as 0.
        return Objects.hash(firstId, firstValue, firstCount, firstExtra, secondId, secondValue, secondCount, secondExtra, startTime, endTime);
    }
}
