// Stand-in for an auto-scroll helper of a popup's list: scrolls it each frame while flinging.
package unnamed;

public final class FlingRunner {
    public final PopupListView popup;
    public final PopupListView listHelper;
    public final ScrollerState scroller = new ScrollerState();
    public boolean flinging;
    public boolean firstFrame;
    public boolean sendCancel;

    public FlingRunner(PopupListView popup) {
        this.popup = popup;
        this.listHelper = popup;
    }

    public boolean canScroll() {
        int direction = (int) Math.signum(scroller.scale);
        return direction != 0 && popup.canScrollList(direction);
    }
}
