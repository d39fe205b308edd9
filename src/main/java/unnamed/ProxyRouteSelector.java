/*
 * Builds, at construction, the list of proxies to try for the address's URL and walks it with
 * nextProxyIndex. hasNext reports more work while an untried proxy remains or failedRoutes still
 * holds entries.
 */
package unnamed;

import java.net.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the proxies to try for an address and the routes kept for later.
 */
public final class ProxyRouteSelector {
	public final Address address;
	public final ActivityRef routeDatabase;
	public final boolean fastFallback;
	public List proxies;

	public List pendingProxies;

	public final ArrayList failedRoutes;

	public int nextProxyIndex;

	public ProxyRouteSelector(
			Address address,
			ActivityRef routeDatabase,
			HttpCall call,
			boolean fastFallback) {
		this.address = address;
		this.routeDatabase = routeDatabase;
		this.fastFallback = fastFallback;

		this.proxies = EmptyLists.EMPTY;
		this.pendingProxies = this.proxies;
		failedRoutes = new ArrayList<>();

		resetNextProxy(address.url.toUri());
	}

	public final boolean hasNext() {
		return hasNextProxy()
				|| !failedRoutes.isEmpty();
	}

	private boolean hasNextProxy() {
		return nextProxyIndex < proxies.size();
	}

	/** Prepares the proxy servers to try. */
	private void resetNextProxy(URI url) {
		// A URI without a host gets only NO_PROXY, and the proxy selector is not consulted.
		if (url.getHost() == null) {
			proxies = ListUtil.immutableListOf(Proxy.NO_PROXY);
			nextProxyIndex = 0;
			return;
		}

		List<Proxy> proxiesOrNull = address.proxySelector.select(url);

		// A null or empty selector answer falls back to a list holding only NO_PROXY, so at least
		// one proxy is always offered.
		List proxies =
				proxiesOrNull == null || proxiesOrNull.isEmpty()
						? ListUtil.immutableListOf(Proxy.NO_PROXY)
						: ListUtil.toImmutableList(proxiesOrNull);
		this.proxies = proxies;

		nextProxyIndex = 0;
	}
}
