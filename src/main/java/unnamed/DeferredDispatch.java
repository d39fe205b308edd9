/*
 * Runnable that, when run, tells the listener held by the host's owner to start or stop, chosen by
 * a kind byte fixed at construction.
 */
package unnamed;

public final class DeferredDispatch implements Runnable {
	public final byte kind;
	public final HostRef host;

	public DeferredDispatch(HostRef host, Unused unused) {
		this.kind = 2;
		this.host = host;
	}

	@Override
	public final void run() {
		byte kind = this.kind;
		HostRef hostRef = this.host;
		// Kind 0 starts and 1 stops; any other kind, including the 2 set by the Unused
		// constructor, only dereferences the listener, which throws NullPointerException if it is
		// null.
		switch (kind) {
			case 0:
				((HostHolder) hostRef.owner).listener.start();
				break;
			case 1:
				((HostHolder) hostRef.owner).listener.stop();
				break;
			default:
				((HostHolder) hostRef.owner).listener.getClass();
				break;
		}
	}

	public DeferredDispatch(HostRef host, byte kind) {
		this.kind = kind;
		this.host = host;
	}
}
