/*
 * Two callbacks keyed by namespace and request id: one after a send, one when the status changes.
 */
package unnamed;

/** Status of requests sent to a Cast receiver. */
public interface RequestStatusListener {
    void onRequestStatusChanged(String namespace, long requestId, int status, ClientInfo clientInfo, long startTime, long endTime);

    void onRequestSent(String namespace, long requestId, long startTime, long endTime);
}
