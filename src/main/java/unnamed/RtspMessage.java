/*
 * One class fills three roles. It can be a message, with a status or method number, headers, body
 * and URI. It can be a sender that records each request before handing it to channel. For kind 1
 * it is a buffer pool. send keeps the request in lastRequest even while channel is null, so
 * retryLastRequest can replay it later.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayDeque;

/**
 * An RTSP message: a response's status, headers and body, or a request's method, headers and URI.
 * As the client's sender (payload is the client) it keeps the last request so it can be resent.
 * Kind 1 is a pool of read buffers instead.
 */
public final class RtspMessage {
    public final byte kind;
    public int number;
    public Object headers;
    public String body;
    public Uri uri;
    public Object payload;
    public Object source;
    public Object filterList;
    public RtspMessage lastRequest;
    /** Where sent requests go; set by the client that owns this sender. */
    public java.util.function.Consumer<RtspMessage> channel;
    private final ArrayDeque<byte[]> buffers = new ArrayDeque<>();

    public RtspMessage(byte kind) {
        this.kind = kind;
    }

    public RtspMessage(int status, Object headers, String body) {
        this.kind = 0;
        this.number = status;
        this.headers = headers;
        this.body = body;
    }

    public final RtspMessage buildRequest(int method, String sessionId, Object headers, Uri uri) {
        // The method id goes into number and the session id into payload; the body is empty.
        RtspMessage request = new RtspMessage(method, headers, "");
        request.uri = uri;
        request.payload = sessionId;
        return request;
    }

    public final void send(RtspMessage request) {
        lastRequest = request;
        if (channel != null) {
            channel.accept(request);
        }
    }

    public final void retryLastRequest() {
        if (lastRequest != null) {
            send(lastRequest);
        }
    }

    /**
     * First fit: returns the first pooled buffer at least size long, which may be larger than
     * asked for; if none fits, a new array is made.
     */
    public final synchronized byte[] getBuffer(int size) {
        for (byte[] buffer : buffers) {
            if (buffer.length >= size) {
                buffers.remove(buffer);
                return buffer;
            }
        }
        return new byte[size];
    }

    public final synchronized void returnBuffer(byte[] buffer) {
        // The pool holds at most eight buffers; extra buffers and null are dropped.
        if (buffer != null && buffers.size() < 8) {
            buffers.add(buffer);
        }
    }
}
