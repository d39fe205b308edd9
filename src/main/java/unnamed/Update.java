package unnamed;

/** One adapter change: cmd 1 add, 2 remove, 4 update, 8 move, over itemCount items from positionStart. */
public final class Update {
    /**
     * The cmd values are distinct bits. Example: cmd 2 with positionStart 3 and itemCount 2
     * removes items 3 and 4.
     */
    public final byte cmd;
    public final int positionStart;
    public final int itemCount;

    public Update(byte cmd, int positionStart, int itemCount) {
        this.cmd = cmd;
        this.positionStart = positionStart;
        this.itemCount = itemCount;
    }
}
