package unnamed;

/**
 * Seeks using tables of segment start times and byte positions.
 */
public final class TimeTableSeeker implements SeekMap3 {

  public final long[] positions;
  public final long durationUs;
  public final long endPosition;
  public final long[] timesUs;
	public final long endTimeUs;
  public final int segmentCount;

  /**
   * @param timesUs Times in microseconds of the start of each segment. Must be sorted.
   * @param positions Byte positions of the start of each segment. Must be sorted.
   * @param durationUs The duration in microseconds.
   * @param endPosition The end position.
	 * @param endTimeUs The end time.
   * @param segmentCount The segment count.
   */
  public TimeTableSeeker(
      long[] timesUs,
      long[] positions,
      long durationUs,
      long endPosition,
			long endTimeUs,
      int segmentCount) {
    this.timesUs = timesUs;
    this.positions = positions;
    this.durationUs = durationUs;
    this.endPosition = endPosition;
		this.endTimeUs = endTimeUs;
    this.segmentCount = segmentCount;
  }

	@Override
	public long getEndTimeUs() {
		return endTimeUs;
	}

  @Override
  public long getEndPosition() {
    return endPosition;
  }

	@Override
	public long getTimeUsForPosition(long position) {
    return timesUs[ArrayUtil.binarySearchFloor(positions, position, true)];
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public SeekPoints2 getSeekPoints(long timeUs) {
    int targetSegmentIndex = ArrayUtil.binarySearchFloor(timesUs, timeUs, true);
		long seekTimeUs = timesUs[targetSegmentIndex];
		SeekPoint2 seekPoint = new SeekPoint2(seekTimeUs, positions[targetSegmentIndex]);
    if (seekTimeUs < timeUs && targetSegmentIndex != timesUs.length - 1) {
      SeekPoint2 nextSeekPoint =
          new SeekPoint2(timesUs[targetSegmentIndex + 1], positions[targetSegmentIndex + 1]);
      return new SeekPoints2(seekPoint, nextSeekPoint);
    } else {
      return new SeekPoints2(seekPoint, seekPoint);
    }
  }

  @Override
  public int getSegmentCount() {
    return segmentCount;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }
}
