// Stand-in for gRPC's client stream listener: headers, messages, close and readiness of one call.
package unnamed;

public interface StreamCallListener {
    void onHeadersReceived(Output headers);

    void onMessagesAvailable(MessageProducer producer);

    void executeWithTracing(StatusError status, StreamAttributes attributes, Output trailers);

    void touch();
}
