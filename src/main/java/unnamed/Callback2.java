package unnamed;

/** A callback role a dispatcher takes on; its calls are declared by the other roles it pairs with. */
public interface Callback2 {
}
