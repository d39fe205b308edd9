package unnamed;

/** Told the status of a request as it changes. */
public interface StreamListener {
    void reportStatus(Object status);
}
