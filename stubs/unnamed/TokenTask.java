// Stand-in for the Google Mobile Ads SDK's step that builds a query token once the SDK is initialised.
package unnamed;

import android.content.Context;

import java.util.function.Function;

public final class TokenTask implements Function<Object, Object> {
    public final TokenClient client;
    public final Context context;
    public final byte kind;

    public TokenTask(TokenClient client, Context context, byte kind) {
        this.client = client;
        this.context = context;
        this.kind = kind;
    }

    /** The SDK's signals are not part of this app: the token is empty. */
    @Override
    public Object apply(Object initResult) {
        return "";
    }
}
