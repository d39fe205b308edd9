package unnamed;

/** Behaviour of one kind of end icon; tearDown undoes what it set up on the layout. */
public abstract class IconDelegate {

    public final EndIconLayout layout;

    public IconDelegate(EndIconLayout layout) {
        this.layout = layout;
    }

    public abstract void tearDown();
}
