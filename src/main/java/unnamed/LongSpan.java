package unnamed;

/**
 * Span whose points come either from a Lookup or from a ValueTable, chosen by {@code kind}.
 */
public final class LongSpan extends Span {

    public final byte kind;
    public final Object source;

    /**
     * Table-backed span covering indices key through the last row (count - 1); kind 1 selects the
     * ValueTable branches.
     */
    public LongSpan(ValueTable vTable, int key) {
        super(key, vTable.count - 1);
        this.source = vTable;
        this.kind = 1;
    }

    /**
     * Lookup-backed span; kind 0 sends getStart and getEnd to the Lookup.
     */
    public LongSpan(Lookup source, long start, long end) {
        super(start, end);
        this.kind = 0;
        this.source = source;
    }


    /**
     * Returns the start point of the segment.
     */
    @Override
    public final long getStart() {
        final long x;
        switch (kind) {
            case 0:
                checkInBounds();
                x = ((Lookup) source).getStartOf(currentIndex);
                break;
            // Any kind other than 0 is read as a ValueTable.
            default:
                checkInBounds();
                final ValueTable s = (ValueTable) source;
                x = s.startTimes[(int) (this.currentIndex)];
                break;
        }
        return x;
    }


    /**
     * Returns the end point of the segment.
     */
    @Override
    public final long getEnd() {
        final long x;
        switch (kind) {
            case 0:
                checkInBounds();
                x = ((Lookup) source).getEndOf(currentIndex);
                break;
            default:
                // getStart does the bounds check here. The end is the row's start plus its
                // duration.
                final long pStart = getStart();
                x = pStart + (((ValueTable) source).getDuration((int) (this.currentIndex)));
                break;
        }
        return x;
    }

}
