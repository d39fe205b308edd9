package unnamed;

/** Makes the implementation a ServiceBinding binds to its interface. */
public interface BindingFactory {
}
