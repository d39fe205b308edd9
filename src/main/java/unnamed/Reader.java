package unnamed;

/** Takes an activity or intent-sender result. */
public interface Reader {
    default void onResult(Object result) {
        deliverIntentSenderResult(result);
    }

    default void deliverIntentSenderResult(Object result) {
    }
}
