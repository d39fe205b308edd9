/*
 * Timeout wrapper that forwards each deadline and timeout operation to a delegate; the delegate
 * field is public and non-final, so replacing it redirects every later call.
 */
package unnamed;

import java.io.InterruptedIOException;

public final class DelegatingTimeout extends ReusableBase {
	public ReusableBase delegate;

	public DelegatingTimeout(ReusableBase delegate) {
		// Null is rejected at construction, so a new wrapper starts with a target for forwarding.
		if (delegate == null) {
			throw new NullPointerException("delegate == null");
		}
		this.delegate = delegate;
	}

	@Override
	public final ReusableBase clearTimeout() {
		// The delegate's return value is passed back unchanged, so callers chaining on it continue
		// with whatever the delegate returns rather than this wrapper.
		return this.delegate.clearTimeout();
	}

	@Override
	public final ReusableBase clearDeadline() {
		return this.delegate.clearDeadline();
	}

	@Override
	public final long deadlineNanos() {
		return this.delegate.deadlineNanos();
	}

	@Override
	public final ReusableBase deadlineNanos(long deadlineNanoTime) {
		return this.delegate.deadlineNanos(deadlineNanoTime);
	}

	@Override
	public final boolean hasDeadline() {
		return this.delegate.hasDeadline();
	}

	@Override
	public final void throwIfReached() throws InterruptedIOException {
		this.delegate.throwIfReached();
	}

	@Override
	final public ReusableBase timeoutMillis(long duration) {
		return this.delegate.timeoutMillis(duration);
	}
}
