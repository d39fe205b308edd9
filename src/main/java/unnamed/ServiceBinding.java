/*
 * Pairs an interface class with an implementation class and a BindingFactory in three final
 * fields.
 */
package unnamed;

public final class ServiceBinding {

    public final Class interfaceClass;
    public final Class implClass;
    public final BindingFactory factory;

    public ServiceBinding(Class cls, Class cls2, BindingFactory factory) {
        this.interfaceClass = cls;
        this.implClass = cls2;
        this.factory = factory;
    }
}
