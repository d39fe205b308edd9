package unnamed;

/** Takes a value delivered later, such as a Bundle. */
public interface ValueListener {
    void onBundle(Object data);
}
