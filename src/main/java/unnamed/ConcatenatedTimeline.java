/*
 * Presents several child timelines as one by keeping running totals of their window and period
 * counts, so a global index maps to a child plus a local index and back. Navigation walks the
 * children either in list order or in the order given by the ShuffleOrder, and it skips empty
 * children. Repeat mode 2 wraps around the whole concatenation rather than inside one child.
 * Period uids are exposed as Pairs of the child uid and the child's own period uid, and
 * childIndexByUid turns the first element back into a child index.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Concatenates multiple {@link Timestamp}s. Sources are concatenated in the listed order, but
 * may optionally be concatenated in a shuffled order.
 */
public final class ConcatenatedTimeline extends Timestamp {

  public static final int DEFAULT_INDEX = 0;

  /**
   * Gives the shuffled child order; its array length, not timelines.length, becomes the childCount
   * field that navigation uses.
   */
  public final ShuffleOrder shuffleOrder;
  public final int childCount;
  public final Timestamp[] timelines;
  /**
   * Prefix sums: entry i is the total number of periods in children 0 to i-1. Empty children
   * repeat the previous value, so the arrays never decrease.
   */
  public final int[] firstPeriodIndices;
  public final int[] firstWindowIndices;
  public final Object[] uids;
  /**
   * Maps each child uid to its position in timelines; a duplicate uid keeps only the last index.
   */
  public final HashMap childIndexByUid;
  public final int windowCount;
  public final int periodCount;

  public ConcatenatedTimeline(Timestamp[] timelines, Object[] uids, ShuffleOrder shuffleOrder) {
    this.shuffleOrder = shuffleOrder;
    this.childCount = shuffleOrder.shuffledIndices.length;
    int childCount = timelines.length;
     this.timelines = timelines;
    firstPeriodIndices = new int[childCount];
    firstWindowIndices = new int[childCount];
     this.uids = uids;
    childIndexByUid = new HashMap<>();
    int index = 0;
    int windowCount = 0;
    int periodCount = 0;
    // A single pass fills both prefix arrays. Example: children with 2, 0 and 3 windows give
    // firstWindowIndices {0, 2, 2} and windowCount 5.
    for (Timestamp timeline : timelines) {
      this.timelines[index] = timeline;
      firstWindowIndices[index] = windowCount;
      firstPeriodIndices[index] = periodCount;
      windowCount += this.timelines[index].getWindowCount();
      periodCount += this.timelines[index].getPeriodCount();
      // index is incremented only after it is used as the map value, so each uid maps to its own
      // child's slot.
      childIndexByUid.put(uids[index], index++);
    }
    this.windowCount = windowCount;
    this.periodCount = periodCount;
  }

  /**
   * Builds the arrays from TimelineEntry items, taking each entry's timeline and uid in the same
   * list order so the two arrays stay aligned by index.
   */
  public ConcatenatedTimeline(ArrayList timelines, ShuffleOrder shuffleOrder) {
    this(createTimelines(timelines), createUids(timelines), shuffleOrder);
  }

  private static Timestamp[] createTimelines(ArrayList timelines) {
    Timestamp[] times = new Timestamp[timelines.size()];
    int index = 0;
    for (TimelineEntry timefromModel : (ArrayList<TimelineEntry>) timelines) {
      times[index++] = timefromModel.getTimeline();
    }
    return times;
  }
  private static Object[] createUids(ArrayList timelines) {
    Object[] uids = new Object[timelines.size()];
    int index = 0;
    for (TimelineEntry timefromModel : (ArrayList<TimelineEntry>) timelines) {
      uids[index++] = timefromModel.getUid();
    }
    return uids;
  }
  @Override
  public int getWindowCount() {
    return windowCount;
  }

  @Override
  public int getPeriodCount() {
    return periodCount;
  }

  // Timestamp implementation.

  @Override
  public int getFirstWindowIndex(boolean shuffleModeEnabled) {
    if (childCount == 0) {
      return -1;
    }
    // Starts at the first child of the active order and steps forward past empty children; -1
    // means every remaining child is empty.
    int firstChildIndex =
        shuffleModeEnabled ? this.shuffleOrder.shuffledIndices[0] : DEFAULT_INDEX;
    while (timelines[firstChildIndex].isEmpty()) {
      firstChildIndex = getNextChildIndex(firstChildIndex, shuffleModeEnabled);
      if (firstChildIndex == -1) {
        return -1;
      }
    }
    // The child's own first window is offset by the number of windows in the children before it.
    return firstWindowIndices[firstChildIndex]
        + timelines[firstChildIndex].getFirstWindowIndex(shuffleModeEnabled);
  }

  @Override
  public int getLastWindowIndex(boolean shuffleModeEnabled) {
    if (childCount == 0) {
      return -1;
    }
    // Mirrors getFirstWindowIndex, walking backwards from the last child of the active order.
    int lastChildIndex =
        shuffleModeEnabled
            ? this.shuffleOrder.shuffledIndices[shuffleOrder.shuffledIndices.length - 1]
            : childCount - 1;
    while (timelines[lastChildIndex].isEmpty()) {
      lastChildIndex = getPreviousChildIndex(lastChildIndex, shuffleModeEnabled);
      if (lastChildIndex == -1) {
        return -1;
      }
    }
    return firstWindowIndices[lastChildIndex]
        + timelines[lastChildIndex].getLastWindowIndex(shuffleModeEnabled);
  }

  @Override
  public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
    // Find the child index of the current window.
    int childIndex = ArrayUtil.binarySearchFloor(firstWindowIndices, windowIndex + 1, false, false);
    // The local index is windowIndex minus the number of windows in earlier children, because the
    // child answers in its own index space.
    int firstWindowIndexInChild = firstWindowIndices[childIndex];
    // Repeat mode 2 wraps around the whole concatenation, so children get mode 0 instead.
    int nextWindowIndexInChild =
        timelines[childIndex].getNextWindowIndex(
            windowIndex - firstWindowIndexInChild,
            repeatMode == 2 ? 0 : repeatMode,
            shuffleModeEnabled);
    // A -1 from the child means it has no further window under the given mode.
    if (nextWindowIndexInChild != -1) {
      // Next window is within the same child.
      return firstWindowIndexInChild + nextWindowIndexInChild;
    }
    // We're at the end of the current child; find the next non-empty child.
    int nextChildIndex = getNextChildIndex(childIndex, shuffleModeEnabled);
    // Empty children contribute no windows, so they are skipped until a non-empty child or the end
    // of the order is reached.
    while (nextChildIndex != -1 && timelines[nextChildIndex].isEmpty()) {
      nextChildIndex = getNextChildIndex(nextChildIndex, shuffleModeEnabled);
    }
    if (nextChildIndex != -1) {
      return firstWindowIndices[nextChildIndex]
          + timelines[nextChildIndex].getFirstWindowIndex(shuffleModeEnabled);
    }
    // Only repeat mode 2 wraps to the first window of the whole concatenation, and other modes
    // report -1 at the end. Example: with windows 0 to 4 in list order, window 4 under mode 2 goes
    // back to 0 when child 0 is non-empty.
    if (repeatMode == 2) {
      return getFirstWindowIndex(shuffleModeEnabled);
    }
    return -1;
  }

  @Override
  public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
    // Find the child index of the current window.
    int childIndex = ArrayUtil.binarySearchFloor(firstWindowIndices, windowIndex + 1, false, false);
    int firstWindowIndexInChild = firstWindowIndices[childIndex];
    // Uses the same child-first strategy as getNextWindowIndex, going backwards; a previous child
    // is entered at its last window.
    int previousWindowIndexInChild =
        timelines[childIndex].getPreviousWindowIndex(
            windowIndex - firstWindowIndexInChild,
            repeatMode == 2 ? 0 : repeatMode,
            shuffleModeEnabled);
    if (previousWindowIndexInChild != -1) {
      // Previous window is within the same child.
      return firstWindowIndexInChild + previousWindowIndexInChild;
    }
    // We're at the beginning of the current child; find the previous non-empty child.
    int previousChildIndex = getPreviousChildIndex(childIndex, shuffleModeEnabled);
    while (previousChildIndex != -1 && timelines[previousChildIndex].isEmpty()) {
      previousChildIndex = getPreviousChildIndex(previousChildIndex, shuffleModeEnabled);
    }
    if (previousChildIndex != -1) {
      return firstWindowIndices[previousChildIndex]
          + timelines[previousChildIndex].getLastWindowIndex(shuffleModeEnabled);
    }
    // Under repeat mode 2, stepping back from the very first window wraps to the last window of
    // the whole concatenation.
    if (repeatMode == 2) {
      return getLastWindowIndex(shuffleModeEnabled);
    }
    return -1;
  }

  @Override
  public Window getWindow(
      int windowIndex, Window window, long defaultPositionProjectionUs) {
    int childIndex = ArrayUtil.binarySearchFloor(firstWindowIndices, windowIndex + 1, false, false);
    int firstWindowIndexInChild = firstWindowIndices[childIndex];
    int firstPeriodIndexInChild = firstPeriodIndices[childIndex];
    timelines[childIndex].getWindow(windowIndex - firstWindowIndexInChild, window, defaultPositionProjectionUs);
    Object childUid = uids[childIndex];
    // The uids are compared by reference. A child window whose uid is the shared default keeps
    // just the child uid, and any other uid is wrapped in a Pair with the child uid so windows
    // from different children stay distinct.
    if (Window.DEFAULT_UID != window.uid) {
      childUid = Pair.create(childUid, window.uid);
    }
    window.uid = childUid;
    // The period indices a child reports are local, so they are shifted by the periods in earlier
    // children. Example: a child after children with 4 periods reports 0 and 1, which become 4 and
    // 5.
    window.firstPeriodIndex += firstPeriodIndexInChild;
    window.lastPeriodIndex += firstPeriodIndexInChild;
    return window;
  }

  @Override
  public Period getPeriod(int periodIndex, Period period, boolean setIds) {
    int childIndex =
        ArrayUtil.binarySearchFloor(firstPeriodIndices, periodIndex + 1, false, false);
    int firstWindowIndexInChild = firstWindowIndices[childIndex];
    int firstPeriodIndexInChild = firstPeriodIndices[childIndex];
    timelines[childIndex].getPeriod(periodIndex - firstPeriodIndexInChild, period, setIds);
    // The window index is shifted into the concatenated space in the same way.
    period.windowIndex += firstWindowIndexInChild;
    if (setIds) {
      Object childUid = uids[childIndex];
      Object id = period.uid;
        // Throws a NullPointerException when the child period has no uid, before any Pair is
        // built.
        id.getClass(); // Check for null;
      // getIndexOfPeriod and getPeriodByUid take apart this Pair shape.
      period.uid = Pair.create(childUid, id);
    }
    return period;
  }

  @Override
  public int getIndexOfPeriod(Object uid) {
    // A uid that is not a Pair cannot come from this timeline and yields -1.
    if (!(uid instanceof Pair)) {
      return -1;
    }
    Pair objects = (Pair) uid;
      Object childId = objects.first;
      Object id = objects.second;
        Integer mapIdObject = (Integer) childIndexByUid.get(childId);
        int mapIdIndex = mapIdObject == null ? -1 : mapIdObject ;
        // An unknown child uid yields -1, as does a period uid that the child does not recognise.
        if (mapIdIndex == -1) {
          return -1;
        }
    int periodIndexInChild = timelines[mapIdIndex].getIndexOfPeriod(id);
    if (periodIndexInChild == -1) {
      return -1;
    }
    // Example: a period uid found at local index 1 in a child whose firstPeriodIndices entry is 4
    // gives 5.
    return firstPeriodIndices[mapIdIndex] + periodIndexInChild;
  }

  @Override
  public Period getPeriodByUid(Object uid, Period period) {
    // Expects a Pair whose first element is a known child uid, as getUidOfPeriod returns; both the
    // cast and the map lookup rely on this.
    Pair objects = (Pair) uid;
      Object childId = objects.first;
      Object id = objects.second;
    Integer mapIdObject = (Integer) childIndexByUid.get(childId);
    int mapIdIndex = mapIdObject == null ? -1 : mapIdObject ;
    int firstWindowIndexInChild = firstWindowIndices[mapIdIndex];
    timelines[mapIdIndex].getPeriodByUid(id, period);
    period.windowIndex += firstWindowIndexInChild;
    // The caller's composite uid is stored back on the period, replacing the child-level uid that
    // the child wrote.
    period.uid = uid;
    return period;
  }

  @Override
  public Object getUidOfPeriod(int periodIndex) {
    int childIndex =
        ArrayUtil.binarySearchFloor(firstPeriodIndices, periodIndex + 1, false, false);
    int firstPeriodIndexInChild = firstPeriodIndices[childIndex];
    Object uidOfChild = timelines[childIndex].getUidOfPeriod(periodIndex - firstPeriodIndexInChild);
    // Uses the same Pair layout as getPeriod with setIds, so getIndexOfPeriod can map the result
    // back.
    return Pair.create(uids[childIndex], uidOfChild);
  }

  // Internal methods.

  public int getNextChildIndex(int childIndex, boolean shuffleModeEnabled) {
    // In shuffle mode the child's position in the shuffle is looked up, moved one step, and mapped
    // back to a child index through shuffledIndices. Example: if positionInShuffle[childIndex] is
    // 1 and there are 3 shuffled entries, the next child is shuffledIndices[2]; from position 2
    // the result is -1.
    if (shuffleModeEnabled) {
      int shuffledIndex = shuffleOrder.positionInShuffle[childIndex];
      shuffledIndex++;
      return shuffledIndex < shuffleOrder.shuffledIndices.length
          ? shuffleOrder.shuffledIndices[shuffledIndex]
          : -1;
    }
    // In list order the child at childCount - 1 has no successor and gives -1.
    return childIndex < childCount - 1 ? childIndex + 1 : -1;
  }

  public int getPreviousChildIndex(int childIndex, boolean shuffleModeEnabled) {
    // Mirrors the next-child step: position 0 in the shuffle, or child 0 in list order, has no
    // predecessor and gives -1.
    if (shuffleModeEnabled) {
      int shuffledIndex = shuffleOrder.positionInShuffle[childIndex];
      shuffledIndex--;
      return shuffledIndex >= 0 ? shuffleOrder.shuffledIndices[shuffledIndex] : -1;
    }
    return childIndex > 0 ? childIndex - 1 : -1;
  }

}
