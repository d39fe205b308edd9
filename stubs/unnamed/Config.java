// Stand-in for the in-app messaging SDK's layout config of a message window (size, flags, gravity, entry animation).
package unnamed;

public final class Config {
    public int width;
    public int height;
    public int flags;
    public int gravity;
    public boolean animateIn;
    public int offset;

    public int getOffset() {
        return offset;
    }
}
