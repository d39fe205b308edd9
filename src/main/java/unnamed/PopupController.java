/*
 * Declares how a popup is shown, dismissed, queried and exposes its underlying window.
 */
package unnamed;

public interface PopupController {

    void show();

    void dismiss();

    boolean isShowing();

    PopupWindowBase getDelegate();
}
