package unnamed;

/** Runs after a response was delivered. */
public interface PostDeliveryTask extends Runnable {
}
