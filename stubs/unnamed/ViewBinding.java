// Stand-in for the ad SDK's binding of a native ad to its view.
package unnamed;

public final class ViewBinding {
    public final ViewFactory factory;
    public final ViewConfig config;
    public final Object view;

    public ViewBinding(ViewFactory factory, ViewConfig config, Object view) {
        this.factory = factory;
        this.config = config;
        this.view = view;
    }
}
