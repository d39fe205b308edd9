package unnamed;

public final class StatusException extends Exception {

    public final StatusError status;

    public final boolean enableStackTrace;


    public StatusException(StatusError status) {
        super(StatusError.formatMessage(status), status.cause);
        this.status = status;
        enableStackTrace = true;
        // The super constructor ran before the flag was set, so fill in now.
        fillInStackTrace();
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        if (enableStackTrace) {
            return super.fillInStackTrace();
        } else {
            return this;
        }
    }
}
