/*
 * Menu that also records its parent menu and the item that opens it.
 */
package unnamed;

/** A sub menu: U is its parent menu, V the item that opens it. */
public abstract class mh4 extends cv2 {
    public cv2 U;
    public fv2 V;
}
