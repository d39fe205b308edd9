/*
 * Seek map over parallel time and offset arrays: construction copies them, prefixing a (0, 0)
 * entry when the first offset is positive, and getSeekPoints binary-searches the offsets for a
 * value, returning the entry at or before it plus, unless matched exactly or last, the following
 * entry.
 */
package unnamed;

import java.util.Arrays;

public final class SeekTable implements SeekMap {
	public final long durationUs;
	public final LongList timesUs;
	public final LongList offsets;

	public SeekTable(long durationUs, long[] times, long[] offsetValues) {
		LifecycleHelper.checkArgument(times.length == offsetValues.length);
		int length = offsetValues.length;
		// Example: times {1000, 2000} with offsets {500, 900} become timesUs {0, 1000, 2000} and
		// offsets {0, 500, 900}, so a value below 500 still finds a point at 0.
		if (length > 0 && offsetValues[0] > 0) {
			int i = length + 1;
			LongList timesList = new LongList(i, (byte) 1);
			this.timesUs = timesList;
			LongList offsetsList = new LongList(i, (byte) 1);
			this.offsets = offsetsList;
			// Both lists start with a zero entry, growing the backing arrays if full.
			int size = timesList.size;
			long[] values = timesList.values;
			if (size == values.length) {
				values = Arrays.copyOf(values, size << 1);
				timesList.values = values;
			}
			values[timesList.size++] = 0L;
			int size2 = offsetsList.size;
			long[] values2 = offsetsList.values;
			if (size2 == values2.length) {
				values2 = Arrays.copyOf(values2, size2 << 1);
				offsetsList.values = values2;
			}
			values2[offsetsList.size++] = 0L;
		} else {
			this.timesUs = new LongList(length, (byte) 1);
			this.offsets = new LongList(length, (byte) 1);
		}
		this.timesUs.addAll(times);
		this.offsets.addAll(offsetValues);
		this.durationUs = durationUs;
	}

	@Override
	public final boolean isSeekable() {
		return offsets.size > 0;
	}

	@Override
	public final long getDurationUs() {
		return durationUs;
	}

	@Override
	public final SeekPoints getSeekPoints(final long value) {
		LongList offsetsList = offsets;
		int count = offsetsList.size;
		if (count == 0) {
			SeekPoint seekPoint = SeekPoint.START;
			return new SeekPoints(seekPoint, seekPoint);
		}
		int index = 0;
		int low = 0;
		int high = count - 1;
		// Binary search for the last entry not greater than value.
		while (low <= high) {
			int mid = (low + high) >>> 1;
			if (offsetsList.get(mid) < value) {
				low = mid + 1;
			} else {
				high = mid - 1;
			}
		}
		// high is now the last index whose offset is below value (-1 if none) and next the first
		// at or above it; with offsets {0, 500, 900} and value 600, high is 1, next's 900 differs,
		// so index 1 pairs (500, time 1) with (900, time 2).
		int next = high + 1;
		if (next < offsetsList.size && offsetsList.get(next) == value) {
			index = next;
		} else if (high != -1) {
			index = high;
		}
		long e = offsetsList.get(index);
		LongList timesList = timesUs;
		SeekPoint seekPoint2 = new SeekPoint(e, timesList.get(index));
		if (e == value || index == offsetsList.size - 1) {
			return new SeekPoints(seekPoint2, seekPoint2);
		}
		int i6 = index + 1;
		return new SeekPoints(seekPoint2, new SeekPoint(offsetsList.get(i6), timesList.get(i6)));
	}
}
