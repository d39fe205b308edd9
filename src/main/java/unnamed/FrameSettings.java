/*
 * For example, setting ids 1 and 4 gives size 0b10010, which is 18; values holds ids 0 to 9.
 */
package unnamed;

/** HTTP/2 settings: a bit per set id in size, the values by id. */
public final class FrameSettings {
    public int size;
    public final int[] values = new int[10];
}
