/*
 * Wraps an output sink so that I/O failures go to an ErrorHandler instead of propagating. After a
 * failure, writes and flushes become no-ops while close is still attempted.
 */
package unnamed;

import java.io.IOException;

/**
 * Forwards writes to a sink and reports the first I/O failure to a handler instead of throwing it.
 */
public final class ErrorTrackingSink extends ForwardingWriter {

    public final ErrorHandler errorHandler;
    /**
     * Set before the handler is called, and never cleared.
     */
    public boolean hasError;

    public ErrorTrackingSink(OutputSink sink, ErrorHandler errorHandler) {
        super(sink);
        this.errorHandler = errorHandler;
    }

    @Override
    public final void writeBuffer(long byteCount, Buffer2 debugText) {
        if (hasError) {
            // The bytes are still consumed from the source buffer, so the caller's buffer advances
            // as if the write had succeeded.
            debugText.skip(byteCount);
            return;
        }

        try {
            delegate.writeBuffer(byteCount, debugText);
        } catch (IOException e) {
            hasError = true;
            errorHandler.invoke(e);
        }
    }

    @Override
    public final void flush() {
        // Once a failure is recorded, flush skips the delegate entirely.
        if (hasError) {
            return;
        }

        try {
            super.flush();
        } catch (IOException e) {
            hasError = true;
            errorHandler.invoke(e);
        }
    }

    @Override
    public final void close() {
        // Runs even after an earlier failure, and a failure here is also passed to the handler.
        try {
            super.close();
        } catch (IOException e) {
            hasError = true;
            errorHandler.invoke(e);
        }
    }
}
