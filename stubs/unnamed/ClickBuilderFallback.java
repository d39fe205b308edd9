// Stand-in for the Google Mobile Ads SDK's click URL fallback: after a failure the URL built so far is used.
package unnamed;

import android.net.Uri;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class ClickBuilderFallback implements AsyncFunction<Throwable, Object> {
    public final Uri.Builder builder;

    public ClickBuilderFallback(ClickUrlResolver resolver, Uri.Builder builder, byte kind) {
        this.builder = builder;
    }

    @Override
    public final ListenableFuture<Object> apply(Throwable failure) {
        return b5.r(builder.toString());
    }
}
