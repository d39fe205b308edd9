// Stand-in for the Google Mobile Ads SDK's component that provides the query-token client.
package unnamed;

import android.content.Context;

public final class TokenComponent {
    public final LazyValue clientProvider;

    public TokenComponent(Context context, TokenConfig config, TokenOptions options) {
        TokenClient client = new TokenClient();
        clientProvider = () -> client;
    }
}
