package unnamed;

/** An action that runs only if its fragment is still ready when it comes up. */
public interface DeferredAction extends Runnable {
}
