/*
 * Keeps the owner object that a row action acts on, fixed at construction.
 */
package unnamed;

/**
 * Holds the screen that a row action works on.
 */
public final class ActionListener {
    public final Object owner;

    public ActionListener(Object owner) {
        this.owner = owner;
    }
}
