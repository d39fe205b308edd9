/*
 * Each setting id carries an index byte taken from the constructor argument, not from its ordinal;
 * the indexes run 1, 2, 4, 5, 6, 7, and no constant has index 3.
 */
package unnamed;

/** HTTP/2 setting ids, with their index in FrameSettings. */
public enum SettingId {
    HEADER_TABLE_SIZE(1),
    ENABLE_PUSH(2),
    MAX_CONCURRENT_STREAMS(4),
    MAX_FRAME_SIZE(5),
    MAX_HEADER_LIST_SIZE(6),
    INITIAL_WINDOW_SIZE(7);

    public final byte index;

    SettingId(int index) {
        this.index = (byte) index;
    }
}
