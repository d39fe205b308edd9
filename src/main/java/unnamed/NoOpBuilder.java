/*
 * Implements ReportBuilder so that every call does nothing: each setter, begin and end return this
 * for chaining, isEnabled is false, isDisabled is true and build returns null.
 */
package unnamed;

public final class NoOpBuilder implements ReportBuilder {
    @Override
    public final ReportBuilder setLabel(String label) {
        return this;
    }

    @Override
    public final ReportBuilder begin() {
        return this;
    }

    @Override
    public final ReportBuilder setFlag(boolean flag) {
        return this;
    }

    @Override
    public final ReportBuilder setError(Throwable th) {
        return this;
    }

    @Override
    public final boolean isEnabled() {
        // The empty synchronized block only acquires and releases this object's monitor before the
        // fixed result is returned.
        synchronized (this) {
        }
        return false;
    }

    @Override
    public final ReportBuilder setMessage(String message) {
        return this;
    }

    @Override
    public final ReportBuilder end() {
        return this;
    }

    @Override
    public final boolean isDisabled() {
        synchronized (this) {
        }
        return true;
    }

    @Override
    public final ReportBuilder setMetadata(AdMetadata metadata) {
        return this;
    }

    @Override
    public final ReportBuilder setConfig(ConfigBuilder2 config) {
        return this;
    }

    @Override
    public final ReportBuilder setCode(int code) {
        return this;
    }

    @Override
    public final Report build() {
        synchronized (this) {
        }
        return null;
    }

    @Override
    public final ReportBuilder setCount(int count) {
        return this;
    }

    @Override
    public final ReportBuilder setDetail(String detail) {
        return this;
    }
}
