package unnamed;

/** SwitchBase whose boolean callback does nothing. */
public final class SwitchListener extends SwitchBase {

    @Override
    public final void onVisibilityChanged(boolean visible) { }
}
