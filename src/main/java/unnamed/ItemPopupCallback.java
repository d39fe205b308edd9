package unnamed;

/** Gives an action item view the popup it forwards touches to. */
public abstract class ItemPopupCallback {
}
