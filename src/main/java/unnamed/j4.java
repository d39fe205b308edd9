/*
 * Holds a menu presenter's menu and its listener as plain mutable fields.
 */
package unnamed;

/** A menu presenter: x is the menu it presents, z the callback told of sub menus and closing. */
public class j4 {
    public cv2 x;
    public Listener z;
}
