package unnamed;

/** A menu shown as a popup list. */
public interface ItemMenuPopup extends PopupController {
}
