/*
 * Ring buffer of longs read from the head; pop and take both remove the head element, and on empty
 * report through LogUtils and return 0.
 */
package unnamed;

public final class LongDeque {
	public int head;
	public int tail;
	public int mask;
	public long[] elements;
	public int size;

	public final long pop() {
		if (size != 0) {
			long[] array = elements;
			int index = head;
			long e = array[index];
			// The mask wraps the index: with mask 7, head 7 becomes 0.
			head = (index + 1) & mask;
			size--;
			return e;
		} else {
			LogUtils.reportEmpty();
			return 0L;
		}
	}

	public final long take() {
		if (size != 0) {
			long[] array = elements;
			int index = head;
			long e = array[index];
			head = (index + 1) & mask;
			size--;
			return e;
		} else {
			LogUtils.reportEmpty();
			return 0L;
		}
	}
}
