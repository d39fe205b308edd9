/*
 * Pairs a panel's fixed feature id a with its menu h and an open flag that uf reads and clears.
 */
package unnamed;

/** One panel of a window: its feature id, its menu and whether it is open. */
public final class tf {
    public final int a;
    public cv2 h;
    public boolean isOpen;

    public tf(int a) {
        this.a = a;
    }
}
