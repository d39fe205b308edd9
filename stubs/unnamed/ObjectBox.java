// Stand-in for the ad SDK's box holding one component.
package unnamed;

public final class ObjectBox {
    public Object holder;

    public ObjectBox() {
    }

    public ObjectBox(Object holder) {
        this.holder = holder;
    }
}
