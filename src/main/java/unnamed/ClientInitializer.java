/*
 * Builds a ClientRequest with this app's package name and type 2, nests a RequestPayload naming
 * the requested package (also type 2), then gives it to a new ServiceConnector on the stored
 * Looper and connects that connector's client.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientInitializer {
	public final Context context;
	public final Looper looper;

	public ClientInitializer(Context context, Looper looper) {
		this.context = context;
		this.looper = looper;
	}

	public final void sendPackageRequest(String packageName) {
		ForwardingStubBase builder = ClientRequest.newBuilder();
		String packageNameHere = context.getPackageName();
		// Each write to builder.instance follows a copyOnWrite call on the same builder; keep that
		// pairing for any field added here.
		builder.copyOnWrite();
		((ClientRequest) builder.instance).setPackageName(packageNameHere);
		builder.copyOnWrite();
		((ClientRequest) builder.instance).setType(2);
		ForwardingStubBase innerBuilder = RequestPayload.newBuilder();
		innerBuilder.copyOnWrite();
		((RequestPayload) innerBuilder.instance).setName(packageName);
		innerBuilder.copyOnWrite();
		((RequestPayload) innerBuilder.instance).setType(2);
		builder.copyOnWrite();
		((ClientRequest) builder.instance).setPayload((RequestPayload) innerBuilder.build());

		ServiceConnector connectToService = new ServiceConnector(context, looper, (ClientRequest) builder.build());
		// The started check runs under the connector's own lock, so connect runs at most once per
		// connector; each call here makes a fresh connector.
		synchronized (connectToService.lock) {
			if (!connectToService.started) {
				connectToService.started = true;
				((ServiceClient) connectToService.client).connect();
			}
		}
	}
}
