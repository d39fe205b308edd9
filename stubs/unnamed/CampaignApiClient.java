// Stand-in for the in-app messaging SDK's API client.
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class CampaignApiClient {
    public Context context;
    public ProviderInstallerHolder providerInstaller;
    public Provider grpcClientProvider;
    public AppInstance app;
}
