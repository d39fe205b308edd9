// Stand-in for the Google Mobile Ads SDK's step that builds a query token for one view.
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.function.Function;

public final class ViewTokenTask implements Function<Object, Object> {
    public final TokenClient client;
    public final Context context;
    public final String tag;
    public final View view;
    public final byte kind;

    public ViewTokenTask(TokenClient client, Context context, String tag, View view, byte kind) {
        this.client = client;
        this.context = context;
        this.tag = tag;
        this.view = view;
        this.kind = kind;
    }

    /** The SDK's signals are not part of this app: the token is empty. */
    @Override
    public Object apply(Object initResult) {
        return "";
    }
}
