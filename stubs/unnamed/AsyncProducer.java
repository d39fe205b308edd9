// Stand-in for the ad SDK's producer of a result that completes later.
package unnamed;

public interface AsyncProducer {
    FutureResult buildResult();

    /** Builds the object this producer provides. */
    default Object createEngine() {
        return null;
    }
}
