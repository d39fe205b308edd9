/*
 * Runnable that passes its stored time and flag to onDelayedUpdate on a WebViewHost: kind 0
 * reaches it through a WebViewHostOwner's host field, any other kind casts target to the host
 * itself.
 */
package unnamed;

public final class DeferredCall implements Runnable {
	public final byte kind;
	public final Object target;
	public final boolean flag;
	public final long time;

	public DeferredCall(Object target, boolean flag, long time, byte kind) {
		this.kind = kind;
		this.target = target;
		this.flag = flag;
		this.time = time;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				((WebViewHostOwner) target).host.onDelayedUpdate(time, flag);
				break;
			default:
				((WebViewHost) target).onDelayedUpdate(time, flag);
		}
	}
}
